package com.Zenrelin.game.tank.core;

/** The option bar has turned open: sound, music and about show. */
final class OptionBarOpenCallback implements aurelienribon.tweenengine.k {
    final ScreenController controller;

    OptionBarOpenCallback(ScreenController controller) {
        this.controller = controller;
    }

    @Override
    public final void a() {
        this.controller.soundButton.setVisible(true);
        this.controller.musicButton.setVisible(true);
        this.controller.aboutButton.setVisible(true);
        this.controller.optionAnimating = false;
        ScreenController.inputLocked = false;
    }
}
