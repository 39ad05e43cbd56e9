/*
 * Drives a battle through scripted taps and waits, then checks the static state of GameScene,
 * GameData, Airstrike and the dialog type against what the HUD shows. Each test starts from
 * toBattle, steps the program with play commands, and reads back node visibility, animation
 * frames, label text and open form ids. Where startProgram runs again, the next assertion expects
 * the count from before it, so that count must have been saved.
 */
package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.form.MainMenuForm;
import com.Zenrelin.game.tank.game.Airstrike;
import com.Zenrelin.game.tank.game.Effect;
import com.Zenrelin.game.tank.game.GameScene;
import com.hlgames.lib.util.SoundManager;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BattleTest extends GameTest {
    @Test
    void airstrikeTakesAFullChargeThenFreePlanesThenStoredOnesThenOffersToBuy() throws Exception {
        toBattle();
        Effect effect = new Effect();
        Effect.instances.add(effect);
        // A full charge of 800 launches the strike without spending a plane and stops the running
        // effect.
        Airstrike.charge = 800;
        play("tap airstrike");
        assertTrue(Airstrike.plane.visible);
        assertFalse(effect.running);
        assertEquals(3, GameData.planes);
        // With no charge, a free plane is used before any stored one.
        Airstrike.charge = 0;
        GameScene.freePlanes = 1;
        play("tap airstrike");
        assertEquals(0, GameScene.freePlanes);
        assertEquals(3, GameData.planes);
        // Three taps spend the first-run 3 planes. At 0 the label hides and its bar shows frame 1.
        play("tap airstrike", "tap airstrike", "tap airstrike");
        assertEquals(0, GameData.planes);
        assertFalse(node("planenum").visible);
        assertEquals(1, frame("planenumbar"));
        // With no plane left, the tap pauses the battle (state 14) and opens dialog 4.
        play("tap airstrike");
        assertEquals(14, GameScene.state);
        assertEquals(4, MainMenuForm.dialogType);
        startProgram();
        assertEquals(0, GameData.planes);
    }

    @Test
    void repairHealsAQuarterUpToTheMaximumAndNothingAtFullHealth() throws Exception {
        toBattle();
        int max = GameScene.player.hp[1];
        // Worked example: if max were 120, hp 60 heals by 30 to 90.
        GameScene.player.hp[0] = max / 2;
        play("tap repair");
        assertEquals(max / 2 + max / 4, GameScene.player.hp[0]);
        // The heal is capped at the maximum, and two uses leave 1 of the 3 repairs.
        GameScene.player.hp[0] = max - 1;
        play("tap repair");
        assertEquals(max, GameScene.player.hp[0]);
        assertEquals(1, GameData.repairs);
        // At full health the tap neither heals nor spends a repair.
        play("tap repair");
        assertEquals(1, GameData.repairs);
        assertEquals("1", text("renum"));
    }

    @Test
    void purchaseDialogBuysPlanesAndRepairsOrTurnsAwayThePoorAndResumes() throws Exception {
        toBattle();
        // With 5000 coins, ok buys nothing and the battle resumes.
        GameData.planes = 0;
        play("tap airstrike", "tap ok");
        assertEquals(5000, GameData.coins);
        assertEquals(0, GameScene.state);
        // With 10000 coins, ok takes all 10000 and adds 5 of each: planes 0 to 5 and repairs 3 to
        // 8.
        GameData.coins = 10000;
        play("tap airstrike", "tap ok");
        assertArrayEquals(new int[]{6}, openForms());
        assertEquals(0, GameScene.state);
        assertEquals(0, GameData.coins);
        assertEquals("5", text("planenum"));
        assertEquals("8", text("renum"));
        // Five taps spend the 5 planes, the sixth reopens the dialog, and cancel resumes without
        // buying.
        play("tap airstrike", "tap airstrike", "tap airstrike", "tap airstrike", "tap airstrike", "tap airstrike", "tap cancel");
        assertEquals(0, GameScene.state);
        startProgram();
        assertEquals(8, GameData.repairs);
    }

    @Test
    void pauseMenuTogglesSoundSetsTheNextControlModeAndRestartsOrQuits() throws Exception {
        toBattle();
        // Only the 3 seconds before the pause count; the 5 waited while paused do not.
        play("wait 3", "tap pause", "wait 5");
        assertEquals(3, GameScene.elapsedSeconds);
        assertEquals(14, GameScene.state);
        // Classic mode is only stored as the next mode until the stage restarts.
        play("tap psound", "tap modeclassic");
        assertFalse(SoundManager.soundOn);
        assertEquals(1, frame("psound"));
        assertEquals(1, GameScene.newControlMode);
        assertEquals(0, GameScene.controlMode);
        assertEquals(1, frame("modeclassic"));
        GameScene.player.hp[0] = 1;
        // Restart resets time and health and applies control mode 1.
        play("tap restart");
        assertArrayEquals(new int[]{6}, openForms());
        assertEquals(1, GameScene.controlMode);
        assertEquals(0, GameScene.elapsedSeconds);
        assertEquals(GameScene.player.hp[1], GameScene.player.hp[0]);
        play("tap pause", "tap quit");
        assertArrayEquals(new int[]{18}, openForms());
    }
}
