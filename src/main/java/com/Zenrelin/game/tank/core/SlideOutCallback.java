/*
 * Ends a slide-out tween: the screen tag given at construction picks the form id passed to
 * FormManager.close, and then the shared input lock is cleared.
 */
package com.Zenrelin.game.tank.core;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.hlgames.lib.form.FormManager;

/** Closes the form that slid out, named by its screen tag, and unlocks input. */
final class SlideOutCallback implements TweenCallback {
    final String screen;

    SlideOutCallback(ScreenController controller, String screen) {
        this.screen = screen;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        switch (this.screen) {
            case "aboutback":
                FormManager.close(1);
                break;
            case "helpback":
                FormManager.close(9);
                break;
            case "slotclose":
                FormManager.close(16);
                break;
            case "upbarback":
                FormManager.close(21);
                break;
            // An unknown tag closes no form, but input is still unlocked below.
            default:
                break;
        }
        ScreenController.inputLocked = false;
    }
}
