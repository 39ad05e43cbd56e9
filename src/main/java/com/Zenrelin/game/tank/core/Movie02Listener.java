package com.Zenrelin.game.tank.core;

/** The intro's movie has ended: stage select opens. */
final class Movie02Listener implements com.hlgames.lib.scene.NodeCallback {
    Movie02Listener(ScreenController controller) {
    }

    @Override
    public final boolean invoke() {
        ScreenController.inputLocked = false;
        ScreenController.showLoading("StageSelectForm", "stageselect");
        return false;
    }
}
