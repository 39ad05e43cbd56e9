/*
 * Node callback that hides the screen's door animation node and returns false; startSpin registers
 * it as listener 2 on that node.
 */
package com.Zenrelin.game.tank.form;

final class SlotDoorCallback implements com.hlgames.lib.scene.NodeCallback {
    final SlotMachineScreen screen;

    SlotDoorCallback(final SlotMachineScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean invoke() {
        this.screen.doorAnim.setVisible(false);
        return false;
    }
}
