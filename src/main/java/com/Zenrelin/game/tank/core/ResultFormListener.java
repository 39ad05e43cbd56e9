package com.Zenrelin.game.tank.core;

/** The won form has closed: the controller lets go of it. */
final class ResultFormListener implements com.hlgames.lib.scene.NodeCallback {
    final ScreenController controller;

    ResultFormListener(ScreenController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean invoke() {
        this.controller.resultForm = null;
        return false;
    }
}
