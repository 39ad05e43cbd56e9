package com.Zenrelin.game.tank.core;

/** The upgrade bar has closed: the upgrades-left labels show its upgrades. */
final class UpBarListener implements com.hlgames.lib.scene.NodeCallback {
    final ScreenController controller;

    UpBarListener(ScreenController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean invoke() {
        this.controller.updateUpgradeLabels();
        return false;
    }
}
