/*
 * Ends the option bar's closing tween by hiding the bar, then clearing the controller's animating
 * flag and the shared input lock.
 */
package com.Zenrelin.game.tank.core;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/** The option bar has turned closed: it hides. */
final class OptionBarCloseCallback implements TweenCallback {
    final ScreenController controller;

    OptionBarCloseCallback(ScreenController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        // currentForm is read when the tween ends, so the bar is looked up on the form that is
        // current then.
        this.controller.currentForm.getChild("coveroptionbar").setVisible(false);
        this.controller.optionAnimating = false;
        ScreenController.inputLocked = false;
    }
}
