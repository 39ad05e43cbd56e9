/*
 * Completion callback for the top panel's slide-in in SlotMachineScreen.onLoad. It clears the
 * input lock, plays the UI sound and starts 0.3-second tweens that move the diamond and coin
 * toggles by +300 in y.
 */
package com.Zenrelin.game.tank.form;

import com.hlgames.lib.LibGlobals;

final class SlotHideTween implements aurelienribon.tweenengine.TweenCallback {
    final SlotMachineScreen screen;

    SlotHideTween(SlotMachineScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onEvent(final int type, final aurelienribon.tweenengine.BaseTween<?> source) {
        com.Zenrelin.game.tank.core.ScreenController.inputLocked = false;
        com.hlgames.lib.system.Sound.play("setui.ogg");
        // onLoad shifted both toggles by -300 in y, so these targets return them to their original
        // spots.
        aurelienribon.tweenengine.Tween.to(this.screen.find("slotdia"), 0, 0.3f)
                .target(this.screen.find("slotdia").x, this.screen.find("slotdia").y + 300.0f)
                .start(LibGlobals.tweenManager);

        aurelienribon.tweenengine.Tween.to(this.screen.find("slotcoin"), 0, 0.3f)
                .target(this.screen.find("slotcoin").x, this.screen.find("slotcoin").y + 300.0f)
                .start(LibGlobals.tweenManager);
    }
}
