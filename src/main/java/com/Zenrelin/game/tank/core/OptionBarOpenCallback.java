/*
 * Ends the option bar's opening tween by showing its three buttons, then clearing the controller's
 * animating flag and the shared input lock.
 */
package com.Zenrelin.game.tank.core;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/** The option bar has turned open: sound, music and about show. */
final class OptionBarOpenCallback implements TweenCallback {
    final ScreenController controller;

    OptionBarOpenCallback(ScreenController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        // The buttons are held as fields on the controller rather than looked up by name, so they
        // must be set before this runs.
        this.controller.soundButton.setVisible(true);
        this.controller.musicButton.setVisible(true);
        this.controller.aboutButton.setVisible(true);
        this.controller.optionAnimating = false;
        ScreenController.inputLocked = false;
    }
}
