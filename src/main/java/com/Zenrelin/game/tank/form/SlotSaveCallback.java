/*
 * Node callback that SlotMachineScreen.onLoad registers as listener 4; it writes the jackpot
 * accumulator and coin balance to Prefs, flushes them and returns false.
 */
package com.Zenrelin.game.tank.form;

final class SlotSaveCallback implements com.hlgames.lib.scene.NodeCallback {
    final SlotMachineScreen screen;

    SlotSaveCallback(final SlotMachineScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean invoke() {
        com.hlgames.lib.system.Prefs.putInt("slotTotalCoin", com.Zenrelin.game.tank.core.GameData.slotTotalCoin);
        com.hlgames.lib.system.Prefs.putInt("gameCoin", com.Zenrelin.game.tank.core.GameData.coins);

        com.hlgames.lib.system.Prefs.flush();
        return false;
    }
}
