package com.Zenrelin.game.tank.core;

/** The ending's movie has ended: the story is finished and saved, and stage select opens. */
final class Movie01Listener implements com.hlgames.lib.scene.NodeCallback {
    Movie01Listener(ScreenController controller) {
    }

    @Override
    public final boolean invoke() {
        GameData.storyFinished = true;
        GameData.saveStoryFinished();
        ScreenController.inputLocked = false;
        ScreenController.showLoading("StageSelectForm", "stageselect");
        return false;
    }
}
