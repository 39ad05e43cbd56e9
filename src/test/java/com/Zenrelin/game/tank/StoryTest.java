/*
 * Checks the story form: the intro from the cover on a new save, skip, and the ending opened with
 * step 5. Each continue advances the word frame; the last one hides the text controls and locks
 * input while a movie plays.
 */
package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.core.ScreenController;
import com.Zenrelin.game.tank.form.StoryForm;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StoryTest extends GameTest {
    @Test
    void introShowsThreeTextsThenPlaysItsMovieAndGoesToStageSelect() throws Exception {
        play("wait 2", "tap cover_play");
        for (int step = 1; step <= 3; step++) {
            play("tap continue");
            assertEquals(step, frame("word"));
        }
        // The fourth continue swaps movie01 for movie02; a second later form 14 unlocks input, and
        // another second leaves form 18 alone.
        play("tap continue");
        assertTrue(ScreenController.inputLocked);
        assertFalse(node("movie01").visible || node("word").visible || node("skip").visible || node("continue").visible);
        assertTrue(node("movie02").visible);
        play("wait 1");
        assertEquals(14, top().id);
        assertFalse(ScreenController.inputLocked);
        play("wait 1");
        assertArrayEquals(new int[]{18}, openForms());
    }

    @Test
    void skipGoesToStageSelectAtOnce() throws Exception {
        play("wait 2", "tap cover_play", "tap skip", "wait 1");
        assertArrayEquals(new int[]{18}, openForms());
    }

    @Test
    void endingShowsFourTextsThenItsMovieAndSavesTheStoryFinished() throws Exception {
        play("wait 2");
        // Step 5 makes the form show four texts, then movie01 at frame 1; it ends on form 18 and
        // saves storyFinished.
        StoryForm.step = 5;
        play("show StoryForm story");
        for (int text = 1; text <= 4; text++) {
            play("tap continue");
            assertEquals(text, frame("word"));
        }
        play("tap continue");
        assertTrue(ScreenController.inputLocked);
        assertEquals(1, frame("movie01"));
        assertFalse(node("word").visible || node("skip").visible || node("continue").visible);
        play("wait 2");
        assertArrayEquals(new int[]{18}, openForms());
        startProgram();
        assertTrue(GameData.storyFinished);
    }
}
