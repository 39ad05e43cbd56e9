package com.Zenrelin.game.tank.core;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.hlgames.lib.ui.Sprite;

/** The cover's option button has slid in: the title shows and input is unlocked. */
final class CoverOptionCallback implements TweenCallback {
    final Sprite form;

    CoverOptionCallback(ScreenController controller, Sprite form) {
        this.form = form;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        this.form.getChild("covertitle").setVisible(true);
        ScreenController.inputLocked = false;
    }
}
