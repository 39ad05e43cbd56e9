package com.Zenrelin.game.tank.core;

import com.hlgames.lib.util.SoundManager;

/** Plays the UI sound when a part of a form has slid into place. */
class UiSoundCallback implements aurelienribon.tweenengine.k {
    UiSoundCallback(ScreenController controller) {
    }

    @Override
    public final void a() {
        SoundManager.playSound("setui.ogg");
    }
}
