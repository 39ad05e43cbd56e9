package com.Zenrelin.game.tank.core;

import com.hlgames.lib.ui.Sprite;

/** The result panel has slid in: input is unlocked. */
final class WinPanelCallback implements aurelienribon.tweenengine.k {
    WinPanelCallback(ScreenController controller, Sprite form) {
    }

    @Override
    public final void a() {
        ScreenController.inputLocked = false;
    }
}
