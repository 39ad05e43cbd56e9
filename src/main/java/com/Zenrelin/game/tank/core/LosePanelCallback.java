package com.Zenrelin.game.tank.core;

import com.hlgames.lib.ui.Sprite;

/** The result panel has slid in: input is unlocked. */
final class LosePanelCallback implements aurelienribon.tweenengine.k {
    LosePanelCallback(ScreenController controller, Sprite form) {
    }

    @Override
    public final void a() {
        ScreenController.inputLocked = false;
    }
}
