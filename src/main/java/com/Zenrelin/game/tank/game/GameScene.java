package com.Zenrelin.game.tank.game;

import com.Zenrelin.game.tank.core.GameData;
import com.hlgames.lib.form.FormManager;
import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.ui.Sprite;
import com.hlgames.lib.ui.TextLabel;

/**
 * The battle's form and state. The battle itself (enemies, shots) is not part of this code: it
 * sets the kills, the air strike's charge and the health that the HUD and the result forms read.
 */
public final class GameScene extends Sprite {
    /** The state while a menu or dialog holds the battle. */
    public static final byte PAUSED = 14;
    public static short stage;
    public static short tankIndex;
    public static int killCount;
    public static int buildingKills;
    public static int bonusKills;
    public static int elapsedSeconds;
    static float elapsed;
    /** 0 touch, 1 classic; the choice in newControlMode takes effect when the stage starts. */
    public static int controlMode;
    public static int newControlMode;
    public static byte state;
    public static byte previousState;
    public static Tank player;
    public static Sprite planeButton;
    public static Sprite repairButton;
    public static boolean airstrikePending;
    public static boolean airstrikeUsed;
    public static int freePlanes;

    /** A new battle with the selected tank: the stronger the tank and its upgrades, the more health. */
    public GameScene() {
        super(null);
        player = new Tank(100 + 20 * tankIndex + 5 * GameData.tankUpgradeLevels[tankIndex]);
        airstrikePending = false;
        airstrikeUsed = false;
        freePlanes = 0;
        Airstrike.active = false;
        Airstrike.charge = 0;
        restart();
    }

    @Override
    protected void onLoad() {
        planeButton = getChild("airstrike");
        repairButton = getChild("repair");
        Airstrike.plane = getChild("plane");
        Airstrike.plane.setVisible(false);
        showCounter(planeButton, "planenumbar", "planenum", GameData.planes + freePlanes, stage < 2);
        showCounter(repairButton, "renumbar", "renum", GameData.repairs, stage <= 0);
    }

    /** Shows a HUD counter; at 0 it hides, its bar shows frame 1, and in early stages the button hides. */
    private static void showCounter(Sprite button, String bar, String number, int count, boolean hideButton) {
        button.setVisible(count > 0 || !hideButton);
        button.getChild(bar).getChild(number).setVisible(count > 0);
        ((TextLabel) button.getChild(bar).getChild(number).content).setText(String.valueOf(count));
        ((Animation) button.getChild(bar).content).setParam((byte) 4, new short[]{(short) (count > 0 ? 0 : 1)});
    }

    /** Counts the time played, not while paused. */
    @Override
    public void update(float seconds) {
        if (state != PAUSED) {
            elapsed += seconds;
            elapsedSeconds = (int) (elapsed + 0.0001F);
        }
    }

    public static void setState(byte newState) {
        previousState = state;
        state = newState;
    }

    /** The health left in percent of the maximum. */
    public static int ratingPercent() {
        return player.hp[0] * 100 / player.hp[1];
    }

    /** Opens the pause menu. */
    public static void pause() {
        FormManager.show(null, "pause");
    }

    /** The stage starts again: no kills, no time, full health, the chosen control mode. */
    public static void restart() {
        killCount = 0;
        buildingKills = 0;
        bonusKills = 0;
        elapsed = 0;
        elapsedSeconds = 0;
        player.hp[0] = player.hp[1];
        controlMode = newControlMode;
        state = 0;
    }

    /** Closes the battle's forms and lets go of its state. */
    public static void cleanup() {
        FormManager.close(13);
        FormManager.close(6);
        player = null;
        planeButton = null;
        repairButton = null;
        Airstrike.plane = null;
        Airstrike.active = false;
        Effect.instances.clear();
    }
}
