package com.Zenrelin.game.tank.core;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.hlgames.lib.ui.Sprite;

/** The result panel has slid in: input is unlocked. */
final class WinPanelCallback implements TweenCallback {
    WinPanelCallback(ScreenController controller, Sprite form) {
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        ScreenController.inputLocked = false;
    }
}
