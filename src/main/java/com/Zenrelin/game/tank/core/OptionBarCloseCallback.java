package com.Zenrelin.game.tank.core;

/** The option bar has turned closed: it hides. */
final class OptionBarCloseCallback implements aurelienribon.tweenengine.k {
    final ScreenController controller;

    OptionBarCloseCallback(ScreenController controller) {
        this.controller = controller;
    }

    @Override
    public final void a() {
        this.controller.currentForm.getChild("coveroptionbar").setVisible(false);
        this.controller.optionAnimating = false;
        ScreenController.inputLocked = false;
    }
}
