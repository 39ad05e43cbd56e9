package com.Zenrelin.game.tank.core;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.hlgames.lib.util.SoundManager;

/** Plays the UI sound when a part of a form has slid into place. */
class UiSoundCallback implements TweenCallback {
    UiSoundCallback(ScreenController controller) {
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        SoundManager.playSound("setui.ogg");
    }
}
