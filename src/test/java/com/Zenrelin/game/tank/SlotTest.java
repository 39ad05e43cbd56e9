/*
 * Checks the slot form opened from the shop: spin prices, how results are paid, the running
 * slotTotalCoin, the jackpot that grants tank 4, and what is saved. resultsArePaidByTheirItemType
 * skips spinning by writing results and calling applyResults itself.
 */
package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.core.ScreenController;
import com.Zenrelin.game.tank.form.BuyTankForm;
import com.Zenrelin.game.tank.form.MainMenuForm;
import com.Zenrelin.game.tank.form.SlotMachineScreen;
import com.hlgames.lib.ui.TextLabel;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SlotTest extends GameTest {
    /**
     * toShop does not restart the program, so statics set before this call survive into the slot
     * form.
     */
    private static void toSlot() throws Exception {
        toShop();
        play("tap slot");
    }

    @Test
    void aSpinTakesThePriceAndDrawsAndItsResultsArePaidAndTheTotalSavedOnClose() throws Exception {
        toSlot();
        // The form opens with 8 items and keeps input locked for half a second.
        assertTrue(ScreenController.inputLocked);
        assertEquals(8, SlotMachineScreen.slotItems.size());
        play("wait 0.5");
        assertFalse(ScreenController.inputLocked);
        play("tap slotbtn1");
        // slotbtn1 takes 1000 coins, adds 1000 to slotTotalCoin and leaves one item; the shop's
        // coinnum updates too, though that form is not on top.
        assertEquals(4000, GameData.coins);
        assertEquals(1000, GameData.slotTotalCoin);
        assertEquals(1, SlotMachineScreen.slotItems.size());
        assertTrue(node("s0again").visible && node("s0doorani").visible);
        assertFalse(node("slotbtn1").visible);
        assertEquals("4000", ((TextLabel) BuyTankForm.instance.getChild("coinbar").getChild("coinnum").content).text);
        play("tap slotdia", "wait 1");
        // slotdia and a second's wait set mode 1 and hide the door animation; s0again then
        // restores 8 items and spinning.
        assertEquals(1, SlotMachineScreen.instance.mode);
        assertFalse(node("s0doorani").visible);
        play("tap s0again");
        assertTrue(SlotMachineScreen.canSpin);
        assertEquals(8, SlotMachineScreen.slotItems.size());
        play("tap slotbtn1", "tap close", "wait 1");
        assertEquals(4, top().id);
        int coins = GameData.coins;
        startProgram();
        assertEquals(coins, GameData.coins);
        toSlot();
        // The reload keeps the coins, and the second spin's 1000 brings the saved total to 2000.
        assertEquals(2000, GameData.slotTotalCoin);
    }

    @Test
    void coinModeSpinsNothingAndShortOfCoinsTheShopDialogOpens() throws Exception {
        toSlot();
        play("wait 0.5", "tap slotdia", "tap slotbtn1");
        // After slotdia, slotbtn1 takes no coins; after slotcoin with 500 coins it opens form 12
        // with dialogType 5.
        assertEquals(5000, GameData.coins);
        assertFalse(node("s0again").visible);
        GameData.coins = 500;
        play("tap slotcoin", "tap slotbtn1");
        assertEquals(12, top().id);
        assertEquals(5, MainMenuForm.dialogType);
    }

    @Test
    void theJackpotGivesTankFourOnceOnly() throws Exception {
        toSlot();
        GameData.slotTotalCoin = GameData.slotJackpotThreshold - 1000;
        play("wait 0.5", "tap slotbtn1");
        // Starting 1000 below slotJackpotThreshold, the 1000 added by one spin meets it, and the
        // first result is 7.
        assertEquals(7, SlotMachineScreen.instance.results[0]);
        play("wait 1", "tap close", "wait 1.1");
        assertEquals(1, GameData.unlockStates[4]);
        assertEquals(4, top().id);
        // Closing grants tank 4 and returns to form 4 with the list on index 4 and its owned mark
        // visible.
        assertEquals(4, BuyTankForm.tankList.selectedIndex);
        assertTrue(node("tank4").visible && node("tank4").getChild("owned").visible);
        startProgram();
        assertEquals(1, GameData.unlockStates[4]);
        GameData.coins = 100000;
        toSlot();
        for (int spin = 0; spin < 20; spin++) {
            play("wait 0.5", "tap slotbtn3");
            // With tank 4 owned, each of twenty slotbtn3 spins leaves slotTotalCoin below zero.
            assertTrue(GameData.slotTotalCoin < 0);
            play("tap s0again");
        }
    }

    @Test
    void everyDrawOfAFullSpinGivesAnItemOfTheTable() throws Exception {
        GameData.unlockStates[4] = 1;
        GameData.coins = 1000000;
        toSlot();
        play("wait 0.5");
        for (int spin = 0; spin < 50; spin++) {
            play("tap slotbtn3");
            for (int result : SlotMachineScreen.instance.results) {
                // Tank 4 is owned and coins are ample, so fifty slotbtn3 spins run, and every
                // result must be an index below slotItemCount.
                assertTrue(result >= 0 && result < GameData.slotItemCount);
            }
            play("tap s0again");
        }
    }

    @Test
    void resultsArePaidByTheirItemType() throws Exception {
        toSlot();
        int coins = GameData.coins;
        int repairs = GameData.repairs;
        int planes = GameData.planes;
        SlotMachineScreen.instance.results = new int[]{0, 2, 3, 1, 7};
        SlotMachineScreen.instance.applyResults();
        // Together these results pay 500 coins, one repair, one plane and tank 4; the reload shows
        // repairs and planes saved.
        assertEquals(coins + 500, GameData.coins);
        assertEquals(repairs + 1, GameData.repairs);
        assertEquals(planes + 1, GameData.planes);
        assertEquals(1, GameData.unlockStates[4]);
        startProgram();
        assertEquals(repairs + 1, GameData.repairs);
        assertEquals(planes + 1, GameData.planes);
    }
}
