/*
 * Checks the tank shop reached through toShop: browsing, buying, upgrading, starting a battle and
 * what reaches the save. Tests set GameData or BuyTankForm statics directly to meet level or coin
 * conditions. startProgram then reloads the save to check what persisted.
 */
package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.core.ScreenController;
import com.Zenrelin.game.tank.form.BuyTankForm;
import com.Zenrelin.game.tank.form.MainMenuForm;
import com.Zenrelin.game.tank.game.GameScene;
import com.hlgames.lib.ui.TextLabel;
import com.hlgames.lib.util.Screen;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ShopTest extends GameTest {
    /**
     * Returns the label text of the node that Screen.visible finds under the top form; the casts
     * fail if it is not a Sprite holding a TextLabel.
     */
    private static String shown(String name) {
        return ((TextLabel) ((com.hlgames.lib.ui.Sprite) Screen.visible(top(), name)).content).text;
    }

    @Test
    void browsingStaysWithinTheTanksAndShowsTheSelectedOne() throws Exception {
        toShop();
        // Prev at index 0 stays at 0, and five nexts stop at 4, so browsing keeps within indices 0
        // to 4.
        play("tap prev");
        assertEquals(0, BuyTankForm.selectedTank);
        play("tap next", "tap next", "tap next");
        // Three nexts reach tank 3, which shows a price of 40000 and a needed level of 5.
        assertEquals("40000", shown("price"));
        assertEquals("5", shown("needlevel"));
        play("tap next", "tap next");
        assertEquals(4, BuyTankForm.selectedTank);
        assertEquals(4, BuyTankForm.tankList.selectedIndex);
    }

    @Test
    void buyingNeedsTheLevelAndTheCoinsAndIsSaved() throws Exception {
        toShop();
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output goes to a buffer only around the freecoin tap, which reports itself only in
        // print, and is restored before asserting.
        System.setOut(new PrintStream(printed, true));
        play("tap freecoin");
        System.setOut(console);
        assertTrue(printed.toString().contains("ad: free coin offer"));
        play("tap next", "tap buy");
        // At the starting level, buy on tank 1 does nothing: form 4 stays on top and coins stay
        // 5000.
        assertEquals(4, top().id);
        assertEquals(5000, GameData.coins);
        BuyTankForm.level = 1;
        play("tap buy");
        // With level 1 met but only 5000 coins, buy opens form 12 with dialogType 5 and takes
        // nothing.
        assertEquals(12, top().id);
        assertEquals(5, MainMenuForm.dialogType);
        play("tap ok", "back");
        assertEquals(5000, GameData.coins);
        GameData.coins = 9000;
        play("tap buy");
        // With 9000 coins the purchase takes 8000, leaving 1000, and marks tank 1 unlocked and
        // ready.
        assertEquals("1000", text("coinnum"));
        assertEquals(1, GameData.unlockStates[1]);
        assertTrue(BuyTankForm.readyToPlay);
        startProgram();
        assertEquals(1000, GameData.coins);
        assertEquals(1, GameData.unlockStates[1]);
    }

    @Test
    void tankFourIsOnlyWonAtTheSlot() throws Exception {
        toShop();
        play("tap next", "tap next", "tap next", "tap next", "tap buy");
        assertEquals(16, top().id);
    }

    @Test
    void upgradesCostCoinsAndStopAtTwenty() throws Exception {
        toShop();
        play("tap upgrade1", "tap upgrade4");
        // Two upgrade taps raise level 0 to 2 and cost 4000 together, so a third tap with 1000
        // left opens form 12.
        assertEquals(2, GameData.tankUpgradeLevels[0]);
        assertEquals(1000, GameData.coins);
        play("tap upgrade2");
        assertEquals(12, top().id);
        play("back");
        GameData.coins = 60000;
        play("tap fullupgrade");
        assertEquals(20, GameData.tankUpgradeLevels[0]);
        assertEquals("0", shown("upnum"));
        GameData.coins = 5000;
        play("tap upgrade1");
        assertEquals(20, GameData.tankUpgradeLevels[0]);
        // At 20 another upgrade changes neither level nor coins, while fullupgrade opens form 12.
        assertEquals(5000, GameData.coins);
        play("tap fullupgrade");
        assertEquals(12, top().id);
    }

    @Test
    void readyShowsTheDetailOfATankNotOwnedAndStartOpensTheBattleWithTheSelectedTank() throws Exception {
        toShop();
        play("tap next", "tap ready");
        // Ready on unowned tank 1 shows heroinfo; on owned tank 0 it goes on to form 18.
        assertTrue(node("heroinfo").visible);
        play("tap prev", "tap ready", "wait 1");
        assertArrayEquals(new int[]{18}, openForms());
        GameData.unlockStates[2] = 1;
        play("tap shop", "wait 1", "tap next", "tap next", "tap start", "wait 1");
        assertArrayEquals(new int[]{6}, openForms());
        // Start opens form 6 alone on tank 2, and the reload keeps tank 2 selected.
        assertEquals(2, GameScene.tankIndex);
        startProgram();
        assertEquals(2, BuyTankForm.selectedTank);
    }

    @Test
    void upgradeBarUpgradesAndItsBackRefreshesTheWonForm() throws Exception {
        toBattle();
        play("show ClearForm clear", "wait 2.1", "tap c0upgrade");
        // c0upgrade opens form 21; its back slides for a second, then form 5 is refreshed so
        // c0upnum hides at level 20.
        assertEquals(21, top().id);
        play("tap upgrade1");
        assertEquals(1, GameData.tankUpgradeLevels[0]);
        assertEquals(String.valueOf(GameData.coins), text("coinnum"));
        GameData.coins = 60000;
        play("tap fullupgrade");
        assertEquals(20, GameData.tankUpgradeLevels[0]);
        play("tap back");
        assertTrue(ScreenController.inputLocked);
        play("wait 1");
        assertEquals(5, top().id);
        assertFalse(node("c0upnum").visible);
        assertFalse(ScreenController.inputLocked);
    }
}
