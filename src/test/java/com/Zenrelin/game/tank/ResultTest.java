/*
 * Checks the result forms after a battle reached through toBattle. Tests set GameScene, GameData
 * or BuyTankForm statics directly and then open a result form with a show command, so the outcome
 * of the battle is chosen rather than played. startProgram then reloads the save to check what was
 * persisted.
 */
package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.core.ScreenController;
import com.Zenrelin.game.tank.form.BuyTankForm;
import com.Zenrelin.game.tank.form.StoryForm;
import com.Zenrelin.game.tank.game.GameScene;
import com.hlgames.lib.ui.Animation;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ResultTest extends GameTest {
    @Test
    void aFirstClearPaysMoreOpensTheNextStageAndSavesAfterThePanelsSlideIn() throws Exception {
        toBattle();
        GameScene.killCount = 2;
        GameScene.buildingKills = 1;
        // Waiting 135 seconds shows as 02 and 15, and the kill count as killCount plus
        // buildingKills, 2 + 1 = 3.
        play("wait 135", "show ClearForm clear");
        assertEquals("02", text("c0timemin"));
        assertEquals("15", text("c0timesec"));
        assertEquals("3", text("c0killnum"));
        // This first-clear payout is what the reload later shows: 5000 starting coins + 2301 =
        // 7301.
        assertEquals("2301", text("c0pricenum"));
        assertEquals(3, ((Animation) node("c0star").content).action);
        // c0upnum counts the upgrades left to 20: 20 at level 0 here, 7 at level 13 in the
        // lost-form test.
        assertEquals("20", text("c0upnum"));
        play("wait 1", "tap continue");
        assertEquals(5, top().id);
        assertTrue(ScreenController.inputLocked);
        play("wait 1.1");
        assertFalse(ScreenController.inputLocked);
        startProgram();
        assertEquals(7301, GameData.coins);
        // stageLevels[0] holds the star count (action 3 + 1 = 4), and stageLevels[1] becomes 1,
        // opening the next stage.
        assertArrayEquals(new int[]{4, 1, 0, 0, 0, 0, 0, 0, 0}, GameData.stageLevels);
        assertEquals(1, GameData.currentStage);
    }

    @Test
    void aReplayPaysLessWithTheTankBonusAndNeverLowersTheStars() throws Exception {
        toBattle();
        play("show ClearForm clear", "wait 2", "back");
        BuyTankForm.rewardBonus = 10;
        GameScene.player.hp[0] = GameScene.player.hp[1] / 2;
        // At half health with rewardBonus 10 the replay pays 440 and shows two stars, yet
        // stageLevels[0] keeps the earlier 4.
        play("show ClearForm clear");
        assertEquals("440", text("c0pricenum"));
        assertEquals(1, ((Animation) node("c0star").content).action);
        assertEquals(4, GameData.stageLevels[0]);
        assertEquals(1, GameData.stageLevels[1]);
        assertEquals(5000 + 2300 + 440, GameData.coins);
    }

    @Test
    void starsFollowTheHealthLeft() throws Exception {
        toBattle();
        int max = GameScene.player.hp[1];
        // Each pair is a health percent and the stars expected; action is the star count minus
        // one, so 90% gives action 3.
        int[][] starsForPercent = {{90, 4}, {89, 3}, {70, 3}, {69, 2}};
        for (int[] band : starsForPercent) {
            GameScene.player.hp[0] = max * band[0] / 100;
            play("show ClearForm clear");
            assertEquals(band[1] - 1, ((Animation) node("c0star").content).action);
            play("back");
        }
    }

    @Test
    void aFirstClearOfStageOneOpensStageTwo() throws Exception {
        toBattle();
        String[] clearAndContinue = {"show ClearForm clear", "wait 2.1", "tap continue", "wait 1"};
        play(clearAndContinue);
        play("tap shop", "wait 1", "tap start", "wait 1");
        assertEquals(1, GameScene.stage);
        play(clearAndContinue);
        // Back on form 18 the newly opened stage2 node shows frame 1 and action 1, and the reload
        // shows both clears saved.
        assertEquals(18, top().id);
        assertEquals(1, frame("stage2"));
        assertEquals(1, ((Animation) node("stage2").content).action);
        startProgram();
        assertArrayEquals(new int[]{4, 4, 1, 0, 0, 0, 0, 0, 0}, GameData.stageLevels);
        assertEquals(2, GameData.currentStage);
    }

    @Test
    void clearingTheLastStageOpensNoFurtherStageAndContinuesToTheEnding() throws Exception {
        toBattle();
        GameScene.stage = GameData.stageCount - 1;
        GameData.stageLevels[GameScene.stage] = 1;
        // A first clear of the last stage sends continue to form 19 at story step 5 and sets
        // currentStage to 0.
        play("show ClearForm clear", "wait 2.1", "tap continue");
        assertEquals(19, top().id);
        assertEquals(5, StoryForm.step);
        assertEquals(0, GameData.currentStage);
    }

    @Test
    void aMaxedTankCanBeChangedFromTheWonForm() throws Exception {
        toBattle();
        GameData.tankUpgradeLevels[0] = 20;
        play("show ClearForm clear", "wait 2.1");
        // At level 20 c0upnum hides and c0change opens form 20.
        assertFalse(node("c0upnum").visible);
        play("tap c0change");
        assertEquals(20, top().id);
    }

    @Test
    void theLostFormShowsTheUpgradesLeftAndContinuesToStageSelect() throws Exception {
        toBattle();
        GameData.tankUpgradeLevels[0] = 13;
        play("show - lose");
        assertEquals("7", text("c0upnum"));
        assertFalse(node("c0change").visible);
        play("wait 1", "tap continue");
        assertEquals(7, top().id);
        // Continue on form 7 needs 0.6 seconds first; it then leaves form 18 alone and clears
        // GameScene.player.
        play("wait 0.6", "tap continue", "wait 1");
        assertArrayEquals(new int[]{18}, openForms());
        assertEquals(null, GameScene.player);
    }
}
