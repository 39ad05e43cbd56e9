/*
 * Checks the form with id 18: paging its strip, how a first clear marks the next stage, and its
 * back and shop buttons.
 */
package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.form.StageSelectForm;
import com.Zenrelin.game.tank.game.GameScene;
import com.hlgames.lib.ui.Animation;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StageSelectTest extends GameTest {
    private static void toStageSelect() throws Exception {
        play("wait 2", "tap cover_play", "tap skip", "wait 1");
    }

    @Test
    void pagesScrollOneAtATimeWithinTheThreePages() throws Exception {
        toStageSelect();
        play("tap left");
        assertEquals(0, StageSelectForm.page);
        play("tap right", "tap right");
        // Left on page 0 stays put, and a right tapped while a scroll runs is ignored, so two
        // rights reach only page 1.
        assertEquals(1, StageSelectForm.page);
        assertTrue(StageSelectForm.scrolling);
        play("wait 0.5");
        assertFalse(StageSelectForm.scrolling);
        // Each page shifts the strip 480 units left, so page 1 sits at -480 and page 2 at -960,
        // and the frame of pageindicator equals the page.
        assertEquals(-480, node("strip").x, 0.001);
        assertTrue(node("lefthint").visible && node("righthint").visible);
        play("tap right", "wait 0.5", "tap right", "wait 0.5");
        assertEquals(2, StageSelectForm.page);
        assertEquals(2, frame("pageindicator"));
        assertEquals(-960, node("strip").x, 0.001);
        assertFalse(node("lefthint").visible);
    }

    @Test
    void aFirstClearOpensAndMarksTheNextStageOnce() throws Exception {
        toShop();
        play("tap start", "wait 1", "show ClearForm clear", "wait 2.1", "tap continue", "wait 1");
        assertEquals(18, top().id);
        assertEquals(1, GameScene.stage);
        Animation next = (Animation) node("stage1").content;
        // Right after it opens, stage1 shows frame 1 and action 1, and stage0's frame equals its
        // stored level; on the next visit stage1's action is 0, so the mark shows once.
        assertEquals(1, next.frame);
        assertEquals(1, next.action);
        assertEquals(1, ((Animation) node("stage0").content).action);
        assertEquals(GameData.stageLevels[0], frame("stage0"));
        play("tap back", "wait 2", "tap cover_play", "wait 1");
        assertEquals(0, ((Animation) node("stage1").content).action);
    }

    @Test
    void backGoesToTheCoverAndShopSavesTheStageAndOpensTheShop() throws Exception {
        toStageSelect();
        play("tap back", "wait 1");
        assertArrayEquals(new int[]{11}, openForms());
        GameData.currentStage = 2;
        play("wait 2", "tap cover_play", "tap skip", "wait 1", "tap shop", "wait 1");
        // Back leaves form 11 alone; shop opens form 4, and the reload keeps currentStage at 2.
        assertArrayEquals(new int[]{4}, openForms());
        startProgram();
        assertEquals(2, GameData.currentStage);
    }
}
