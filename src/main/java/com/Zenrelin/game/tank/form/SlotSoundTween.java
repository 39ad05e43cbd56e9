/*
 * Completion callback for the bottom panel's slide-in in SlotMachineScreen.onLoad; it plays the UI
 * sound only while SoundManager reports sound on.
 */
package com.Zenrelin.game.tank.form;

final class SlotSoundTween implements aurelienribon.tweenengine.TweenCallback {
    final SlotMachineScreen screen;

    SlotSoundTween(final SlotMachineScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onEvent(final int type, final aurelienribon.tweenengine.BaseTween<?> source) {
        if (com.hlgames.lib.util.SoundManager.soundOn) {
            com.hlgames.lib.system.Sound.play("setui.ogg");
        }
    }
}
