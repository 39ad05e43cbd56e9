package com.Zenrelin.game.tank.form;

import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.core.ScreenController;
import com.hlgames.lib.form.FormManager;
import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.ui.ItemList;
import com.hlgames.lib.ui.Sprite;
import com.hlgames.lib.ui.TextLabel;

/**
 * The tank shop. Its list holds one BuyTankBar a tank and shows the selected one. The upgrade
 * rules of the shop and the upgrade bar live here.
 */
public final class BuyTankForm extends Sprite {
    public static BuyTankForm instance;
    public static final int tankCount = 5;
    public static short selectedTank;
    public static ItemList tankList;
    /** The selected tank is owned. */
    public static boolean readyToPlay;
    /** The player's level: the stages cleared. */
    public static int level;
    /** Per tank: the level it needs; tank 4 is only won at the slot. */
    public static final int[] requiredLevels = {0, 1, 3, 5, 0};
    /** Per tank: {diamonds, coins}. */
    public static final int[][] prices = {{0, 0}, {20, 8000}, {50, 20000}, {100, 40000}, {0, 0}};
    /** Per tank: the percent it adds to a stage's reward. */
    static final int[] rewardBonuses = {0, 10, 20, 30, 50};
    /** The selected tank's reward bonus in percent. */
    public static int rewardBonus;
    /** The price of one upgrade level. */
    static final int upgradePrice = 2000;
    public boolean detailShown;

    public BuyTankForm(Sprite parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected void onLoad() {
        level = 0;
        for (int stageLevel : GameData.stageLevels) {
            level += stageLevel > 1 ? 1 : 0;
        }
        tankList = (ItemList) getChild("tanklist");
        tankList.setVisibleCount(1);
        tankList.scrollTo(selectedTank);
        for (int tank = 0; tank < tankCount; tank++) {
            draw(tank);
        }
        this.detailShown = false;
        getChild("heroinfo").setVisible(false);
        update(0);
        ScreenController.updateCoinLabels();
    }

    /** Keeps the shop on the selected tank: owned or for sale, and its reward bonus. */
    @Override
    public void update(float seconds) {
        readyToPlay = GameData.unlockStates[selectedTank] == 1;
        rewardBonus = rewardBonuses[selectedTank];
        getChild("buy").setVisible(!readyToPlay);
    }

    /** Shows a tank's entry: price, required level, owned state and upgrades left. */
    void draw(int tank) {
        Sprite bar = (Sprite) tankList.children.get(tank);
        ((Animation) bar.content).setParam((byte) 4, new short[]{(short) tank});
        ((TextLabel) bar.getChild("price").content).setText(String.valueOf(prices[tank][1]));
        ((TextLabel) bar.getChild("needlevel").content).setText(String.valueOf(requiredLevels[tank]));
        ((Animation) bar.getChild("owned").content).setParam((byte) 4, new short[]{(short) GameData.unlockStates[tank]});
        ((TextLabel) bar.getChild("upnum").content).setText(String.valueOf(20 - GameData.tankUpgradeLevels[tank]));
    }

    /** The detail (23) and ready (33) buttons show or hide the detail panel; 28-31 upgrade. */
    public void onItemClick(Sprite item) {
        if (item.id == 23 || item.id == 33) {
            this.detailShown = !this.detailShown;
            getChild("heroinfo").setVisible(this.detailShown);
        } else {
            upgrade();
        }
    }

    /** The coins were taken: the selected tank gets the top upgrade level. */
    public void buyFullUpgrade() {
        fullUpgrade();
    }

    /** The coins were taken: they are saved and the selected tank is bought. */
    public void buyTank() {
        GameData.saveCoins();
        refresh();
    }

    /** The selected tank becomes owned and saved, and the shop shows it. */
    public void refresh() {
        GameData.unlockStates[selectedTank] = 1;
        GameData.saveUnlockStates();
        tankList.scrollTo(selectedTank);
        draw(selectedTank);
        update(0);
        ScreenController.updateCoinLabels();
    }

    /** Buys one upgrade level of the selected tank if it is owned and below 20; short of coins the shop dialog opens. */
    static void upgrade() {
        if (GameData.unlockStates[selectedTank] != 1 || GameData.tankUpgradeLevels[selectedTank] >= 20) {
            return;
        }
        if (GameData.coins < upgradePrice) {
            MainMenuForm.dialogType = 5;
            FormManager.show("MainMenuForm", "mainmenu");
            return;
        }
        GameData.coins -= upgradePrice;
        GameData.saveCoins();
        ++GameData.tankUpgradeLevels[selectedTank];
        upgraded();
    }

    /** The selected tank gets the top upgrade level. */
    static void fullUpgrade() {
        GameData.tankUpgradeLevels[selectedTank] = 20;
        upgraded();
    }

    /** Saves the upgrade levels and shows them and the coins. */
    static void upgraded() {
        GameData.saveUpgrades();
        if (instance != null) {
            instance.draw(selectedTank);
        }
        ScreenController.updateCoinLabels();
    }
}
