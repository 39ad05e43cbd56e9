/*
 * Checks the state right after start: form 11 on top, main.ogg as music, a banner shown, and input
 * locked until wait 2.
 */
package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.ScreenController;
import com.hlgames.lib.HualeActivity;
import com.hlgames.lib.util.SoundManager;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest extends GameTest {
    @Test
    void startOpensTheCoverAndUnlocksInputOnceItsPartsSlidIn() throws Exception {
        assertEquals(11, top().id);
        assertEquals("main.ogg", SoundManager.music);
        assertTrue(HualeActivity.bannerShown);
        assertTrue(ScreenController.inputLocked);
        // Read before the wait so that the 300-unit move to the left can be checked against it.
        float playX = node("cover_play").x;
        play("wait 2");
        assertFalse(ScreenController.inputLocked);
        assertEquals(playX - 300, node("cover_play").x, 0.001);
    }
}
