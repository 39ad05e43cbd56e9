package com.Zenrelin.game.tank.core;

import com.Zenrelin.game.tank.form.BuyTankForm;
import com.hlgames.lib.util.Storage;

/**
 * The saved game: coins, planes and repairs, stage levels, owned and upgraded tanks, and the slot
 * machine's tables. Arrays stay shared with the storage, so every save writes their changes too.
 */
public final class GameData {
    public static final int stageCount = 9;
    public static int coins;
    public static int planes;
    public static int repairs;
    /** Per stage: 0 locked, 1 open, 2 to 4 cleared with that many stars. */
    public static int[] stageLevels;
    /** Per tank: upgrade level, 0 to 20. */
    public static int[] tankUpgradeLevels;
    /** Per tank: 1 when owned. */
    public static int[] unlockStates;
    /** The stage that is played next. */
    public static short currentStage;
    public static boolean storyFinished;
    /** The slot machine's jackpot total: coins paid in since the jackpot. */
    public static int slotTotalCoin;
    public static final int slotItemCount = 8;
    /** Rows 0-2 for coins, rows 3-5 for the other mode: {draws, price}. */
    public static final int[][] slotPrices = {{1, 1000}, {3, 2700}, {5, 4000}, {1, 10}, {3, 27}, {5, 40}};
    /** Per slot item: how many it gives; -1 shows no count. */
    public static final int[] slotItemAmounts = {500, -1, 1, 1, 2000, 3, 3, -1};
    /** Per slot item: 0 tank 4, 1 nothing, 2 coins, 3 repairs, 4 planes. */
    public static final short[] slotItemTypes = {2, 1, 3, 4, 2, 3, 4, 0};
    /** Per slot item: the chance of it or an earlier item in one draw. */
    public static final double[] slotChances = {0.25, 0.45, 0.6, 0.75, 0.85, 0.92, 0.99, 1.0};
    public static final int slotJackpotThreshold = 30000;

    /** Reads the saved game; what was never saved gets its first-run value. */
    public static void loadAll() {
        coins = (Integer) stored("gameCoin", 5000);
        planes = (Integer) stored("planes", 3);
        repairs = (Integer) stored("repairs", 3);
        stageLevels = (int[]) stored("stageLevelArr", new int[stageCount]);
        stageLevels[0] = Math.max(stageLevels[0], 1);
        tankUpgradeLevels = (int[]) stored("tankUpgradeLevelArr", new int[BuyTankForm.tankCount]);
        unlockStates = (int[]) stored("unlockStateArr", new int[BuyTankForm.tankCount]);
        unlockStates[0] = 1;
        currentStage = (Short) stored("currentStage", (short) 0);
        storyFinished = (Boolean) stored("storyFinished", false);
        slotTotalCoin = (Integer) stored("slotTotalCoin", 0);
        BuyTankForm.selectedTank = (Short) stored("selectedTank", (short) 0);
    }

    private static Object stored(String key, Object firstRun) {
        if (!Storage.has(key)) {
            Storage.put(key, firstRun);
        }
        return Storage.get(key);
    }

    private static void save(String key, Object value) {
        Storage.put(key, value);
        Storage.flush();
    }

    public static void saveCoins() {
        save("gameCoin", coins);
    }

    public static void savePlanes() {
        save("planes", planes);
    }

    public static void saveRepairs() {
        save("repairs", repairs);
    }

    public static void saveUpgrades() {
        save("tankUpgradeLevelArr", tankUpgradeLevels);
    }

    public static void saveUnlockStates() {
        save("unlockStateArr", unlockStates);
    }

    public static void saveCurrentStage(short stage) {
        currentStage = stage;
        save("currentStage", stage);
    }

    public static void saveSelectedTank(short tank) {
        save("selectedTank", tank);
    }

    public static void saveStoryFinished() {
        save("storyFinished", storyFinished);
    }
}
