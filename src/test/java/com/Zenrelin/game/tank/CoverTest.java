/*
 * Checks the form with id 11 by typing console commands and reading the static state they leave
 * behind. GameTest deletes the save and restarts before each test, so coins, stage levels and
 * sound flags start fresh. Each test opens with wait 2, the time StartTest shows input needs to
 * unlock.
 */
package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.core.ScreenController;
import com.Zenrelin.game.tank.form.MainMenuForm;
import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.util.Screen;
import com.hlgames.lib.util.SoundManager;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CoverTest extends GameTest {
    @Test
    void optionBarOpensAndClosesOverItsTween() throws Exception {
        // The second tap lands while the opening tween still runs and is ignored: input stays
        // locked and the items stay hidden until half a second has passed.
        play("wait 2", "tap coveroption", "tap coveroption");
        assertTrue(ScreenController.inputLocked);
        assertFalse(node("coversound").visible);
        play("wait 0.5");
        assertTrue(node("coversound").visible && node("covermusic").visible && node("coverabout").visible);
        assertFalse(ScreenController.inputLocked);
        play("tap coveroption", "wait 0.5");
        assertFalse(node("coversound").visible || node("coveroptionbar").visible);
        assertFalse(ScreenController.inputLocked);
    }

    @Test
    void soundAndMusicTogglesFlipTheSettingAndTheFrame() throws Exception {
        play("wait 2", "tap coveroption", "wait 0.5", "tap coversound", "tap covermusic");
        // Each tap flips its flag and shows frame 1 on its node; a second tap restores the flag
        // and frame 0.
        assertFalse(SoundManager.soundOn || SoundManager.musicOn);
        assertEquals(1, frame("coversound"));
        assertEquals(1, frame("covermusic"));
        play("tap coversound", "tap covermusic");
        assertTrue(SoundManager.soundOn && SoundManager.musicOn);
        assertEquals(0, frame("coversound"));
        assertEquals(0, frame("covermusic"));
    }

    @Test
    void aboutSlidesDownAndItsBackSlidesItOutAndCloses() throws Exception {
        play("wait 2", "tap coveroption", "wait 0.5", "tap coverabout");
        assertEquals(1, top().id);
        // Form 1 starts 600 units above its resting y of 100 and reaches it within a second.
        assertEquals(100 - 600, top().y, 0.001);
        play("wait 1");
        assertEquals(100, top().y, 0.001);
        play("tap back");
        // Back locks input while the form slides out; a second later only form 11 is open and
        // input unlocks.
        assertTrue(ScreenController.inputLocked);
        play("wait 1");
        assertArrayEquals(new int[]{11}, openForms());
        assertFalse(ScreenController.inputLocked);
    }

    @Test
    void quitDialogCancelsOrEndsTheProgram() throws Exception {
        play("wait 2", "tap coverquit");
        assertEquals(12, top().id);
        assertEquals(0, MainMenuForm.dialogType);
        assertEquals(0, ((Animation) top().content).frame);
        play("tap cancel");
        assertArrayEquals(new int[]{11}, openForms());
        // Confirming stops the Screen loop and closes every form.
        play("tap coverquit", "tap ok", "wait 1");
        assertFalse(Screen.running);
        assertArrayEquals(new int[0], openForms());
    }

    @Test
    void playOpensTheStoryUntilStageZeroIsClearedThenStageSelectThroughLoading() throws Exception {
        // On a new save stageLevels[0] is 0 and play opens form 19; with it set to 2 the same tap
        // opens form 14, which leaves form 18 alone after a second.
        play("wait 2", "tap cover_play");
        assertEquals(19, top().id);
        play("back");
        GameData.stageLevels[0] = 2;
        play("tap cover_play");
        assertEquals(14, top().id);
        play("wait 1");
        assertArrayEquals(new int[]{18}, openForms());
    }
}
