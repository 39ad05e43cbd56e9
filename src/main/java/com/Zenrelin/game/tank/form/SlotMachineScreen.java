/*
 * Runs a slot-machine screen: onLoad restores the saved jackpot accumulator, slides the panels in
 * behind an input lock and lists the prize catalog, and onButtonClick handles the toggles, spin
 * buttons and again button. A spin charges coins from a GameData.slotPrices row and adds that
 * charge to slotTotalCoin. It then fills results with drawn item indexes and rebuilds the shared
 * resultGroup to show them. The again button grants them through applyResults and restores the
 * mode view. Most widget nodes and the item list are static fields, replaced whenever onLoad or
 * buildItems runs.
 */
package com.Zenrelin.game.tank.form;

import com.hlgames.lib.LibGlobals;

import java.util.Vector;

public final class SlotMachineScreen extends com.hlgames.lib.ui.Form {

    /**
     * Set by the constructor to the newest screen.
     */
    public static SlotMachineScreen instance;

    public static Vector pendingItems = new Vector<>();
    /**
     * Mirrors the SlotItem children of resultGroup in order; it is cleared whenever the list is
     * rebuilt or dropped.
     */
    public static Vector slotItems = new Vector<>();
    /**
     * Applied to each new resultGroup in buildItems.
     */
    public static int selectedIndex = 0;
    /**
     * False from startSpin until applyResults. While it is false the diamond and coin toggles are
     * ignored; the spin buttons are hidden instead of checked.
     */
    public static boolean canSpin = true;

    public SlotItem slotBar;
    public SlotItem slotBarBottom;
    /**
     * Holds the original x, y of slotBar and then the x, y of slotBarBottom, recorded in onLoad so
     * buildItems can reset the template before offsetting it.
     */
    public float[] barPositions;
    public static com.hlgames.lib.scene.Node labelNode;
    public static com.hlgames.lib.scene.Node coinBar;
    public static com.hlgames.lib.scene.Node diamondBtn;
    public static com.hlgames.lib.scene.Node coinBtn;
    public static com.hlgames.lib.scene.Node button1;
    public static com.hlgames.lib.scene.Node button2;
    public static com.hlgames.lib.scene.Node button3;
    public com.hlgames.lib.scene.Node doorAnim;
    public static com.hlgames.lib.ui.ItemList resultGroup;
    /**
     * This is 0 after the slotdia toggle, and 1 at load and after the slotcoin toggle; spin
     * buttons and applyResults act only when it is not 0.
     */
    public int mode;
    /**
     * Item indexes drawn by the last spin, with -1 for an empty slot; there are five slots, so a
     * spin may draw at most five items.
     */
    public int[] results = {-1, -1, -1, -1, -1};
    public int spinCount = 0;

    public SlotMachineScreen(final com.hlgames.lib.scene.Node node) {
        super(node);

        instance = this;
        this.barPositions = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        this.mode = 0;
    }

    @Override
    protected final void onLoad() {
        super.onLoad();

        // 读取保存的老虎机累计值
        if (com.hlgames.lib.system.Prefs.contains("slotTotalCoin")) {
            com.Zenrelin.game.tank.core.GameData.slotTotalCoin = com.hlgames.lib.system.Prefs.getInt("slotTotalCoin");
        }

        // Mode 1 lets the spin buttons charge coins before any toggle is pressed.
        this.mode = 1;

        // 记录两个道具条的初始位置
        this.slotBar = (SlotItem) this.find("SlotBar");
        this.barPositions[0] = this.slotBar.x;
        this.barPositions[1] = this.slotBar.y;

        this.slotBarBottom = (SlotItem) this.find("SlotBar0");
        this.barPositions[2] = this.slotBarBottom.x;
        this.barPositions[3] = this.slotBarBottom.y;
        // Kept hidden here; buildItems detaches it and uses it as the template for cloned entries.
        this.slotBarBottom.setVisible(false);

        this.coinBar = this.find("coinbar");
        this.diamondBtn = this.find("slotdia");
        this.coinBtn = this.find("slotcoin");
        this.button1 = this.find("slotbtn1");
        this.button2 = this.find("slotbtn2");
        this.button3 = this.find("slotbtn3");
        // Kept as a field because SlotDoorCallback reaches it through the screen to hide it.
        this.doorAnim = this.find("s0doorani");

        this.find("s0doorani").setVisible(false);
        this.find("s0again").setVisible(false);
        ((com.hlgames.lib.scene.AnimSprite) this.find("slotdown").sprite).setFrame((byte) 4, new short[]{0});

        ((com.hlgames.lib.scene.AnimSprite) this.sprite).setFrame((byte) 4, new short[]{0});
        ((com.hlgames.lib.scene.AnimSprite) this.find("coinbar").sprite).setFrame((byte) 4, new short[]{0});
        ((com.hlgames.lib.scene.Label) this.find("coinbar").find("dianum").sprite).setText(String.valueOf(com.Zenrelin.game.tank.core.GameData.coins));
        // At load the coin balance is shown in the dianum label, while setDiamondMode later shows
        // it in coinnum.
        this.coinBar.find("coinnum").setVisible(false);
        this.coinBar.find("dianum").setVisible(true);

        ((com.hlgames.lib.scene.AnimSprite) this.find("slotdia").sprite).setFrame((byte) 4, new short[]{1});
        ((com.hlgames.lib.scene.AnimSprite) this.find("slotcoin").sprite).setFrame((byte) 4, new short[]{0});
        ((com.hlgames.lib.scene.AnimSprite) this.find("slotbtn1").sprite).setFrame((byte) 4, new short[]{0});
        ((com.hlgames.lib.scene.AnimSprite) this.find("slotbtn2").sprite).setFrame((byte) 4, new short[]{0});
        ((com.hlgames.lib.scene.AnimSprite) this.find("slotbtn3").sprite).setFrame((byte) 4, new short[]{0});

        // Price labels start from rows 0 to 2, the same rows the spin buttons charge.
        this.updateSlotPrices(0);

        // Input stays locked until the top panel finishes sliding in, and SlotHideTween clears it.
        com.Zenrelin.game.tank.core.ScreenController.inputLocked = true;
        // Each node is shifted off its final spot, and its tween below reads the shifted position
        // and adds the shift back. For example, slotup at y 100 moves to -300 and tweens to -300 +
        // 400 = 100.
        this.find("slotup").setPosition(this.find("slotup").x, this.find("slotup").y - 400.0f);
        this.find("coinbar").setPosition(this.find("coinbar").x, this.find("coinbar").y - 400.0f);
        this.find("slotbtn1").setPosition(this.find("slotbtn1").x, this.find("slotbtn1").y + 400.0f);
        this.find("slotbtn2").setPosition(this.find("slotbtn2").x, this.find("slotbtn2").y + 400.0f);
        this.find("slotbtn3").setPosition(this.find("slotbtn3").x, this.find("slotbtn3").y + 400.0f);
        this.find("slotdown").setPosition(this.find("slotdown").x, this.find("slotdown").y + 400.0f);
        // The toggles are moved by 300 here and are returned only by SlotHideTween, after the top
        // panel arrives.
        this.find("slotdia").setPosition(this.find("slotdia").x, this.find("slotdia").y - 300.0f);
        this.find("slotcoin").setPosition(this.find("slotcoin").x, this.find("slotcoin").y - 300.0f);
        aurelienribon.tweenengine.Tween.to(this.find("slotup"), 0, 0.5f)
                .target(this.find("slotup").x, this.find("slotup").y + 400.0f)
                .start(LibGlobals.tweenManager)
                .setCallback(new SlotHideTween(this));
        aurelienribon.tweenengine.Tween.to(this.find("coinbar"), 0, 0.5f)
                .target(this.find("coinbar").x, this.find("coinbar").y + 400.0f)
                .start(LibGlobals.tweenManager);
        aurelienribon.tweenengine.Tween.to(this.find("slotbtn1"), 0, 0.5f)
                .target(this.find("slotbtn1").x, this.find("slotbtn1").y - 400.0f)
                .start(LibGlobals.tweenManager);
        aurelienribon.tweenengine.Tween.to(this.find("slotbtn2"), 0, 0.5f)
                .target(this.find("slotbtn2").x, this.find("slotbtn2").y - 400.0f)
                .start(LibGlobals.tweenManager);
        aurelienribon.tweenengine.Tween.to(this.find("slotbtn3"), 0, 0.5f)
                .target(this.find("slotbtn3").x, this.find("slotbtn3").y - 400.0f)
                .start(LibGlobals.tweenManager);
        aurelienribon.tweenengine.Tween.to(this.find("slotdown"), 0, 0.5f)
                .target(this.find("slotdown").x, this.find("slotdown").y - 400.0f)
                .start(LibGlobals.tweenManager)
                .setCallback(new SlotSoundTween(this));
        // Passing slotItemCount selects the catalog branch of buildItems.
        this.buildItems(com.Zenrelin.game.tank.core.GameData.slotItemCount);

        // Listener 4 persists slotTotalCoin and coins via SlotSaveCallback.
        this.setListener(4, new SlotSaveCallback(this));
    }

    /**
     * Fills the three buttons' labels from three consecutive slotPrices rows. Mode 0 reads rows 0
     * to 2 and any other value reads rows 3 to 5, so mode 1 gives slotbtn2 row 4. Column 0 goes to
     * modenum and column 1 to pricenum; only the labels change here, and charging in onButtonClick
     * uses rows 0 to 2.
     */
    private void updateSlotPrices(int mode) {
        final byte offset = (byte) ((mode == 0) ? 0 : 3);
        for (byte i = 0; i < 3; ++i) {
            ((com.hlgames.lib.scene.Label) this.find("slotbtn" + (i + 1)).find("modenum" + (i + 1)).sprite).setText(String.valueOf(com.Zenrelin.game.tank.core.GameData.slotPrices[offset + i][0]));
            ((com.hlgames.lib.scene.Label) this.find("slotbtn" + (i + 1)).find("pricenum" + (i + 1)).sprite).setText(String.valueOf(com.Zenrelin.game.tank.core.GameData.slotPrices[offset + i][1]));
        }
    }

    /**
     * Rebuilds resultGroup by cloning num entries from the detached slotBarBottom template. When
     * num is at least slotItemCount it lists the catalog in reverse; otherwise entry i shows
     * results[i], or keeps the template's look when that value is -1. Callers drop the previous
     * resultGroup first, since a new list is created and added on every call.
     */
    private void buildItems(final int num) {
        byte i = 0;
        SlotMachineScreen.labelNode = this.find("label");

        this.slotBar.setVisible(false);
        this.slotBarBottom.setVisible(true);
        // Detached so the template itself is not drawn; only its clones appear.
        this.removeChild(this.slotBarBottom);
        // Reset to the original spot so the subtraction below does not accumulate across rebuilds.
        this.slotBarBottom.setPosition(this.barPositions[2], this.barPositions[3]);

        slotItems.clear();

        resultGroup = new com.hlgames.lib.ui.ItemList(null);

        resultGroup.setLabel(labelNode);
        labelNode.setVisible(false);

        // Converts the template position into resultGroup's coordinates, since the clones become
        // its children.
        this.slotBarBottom.setPosition(this.slotBarBottom.x - resultGroup.x, this.slotBarBottom.y - resultGroup.y);

        while (i < num) {
            final SlotItem slotItem = new SlotItem(null);
            slotItem.copyFrom(this.slotBarBottom);
            // Catalog branch: entry i shows item 7 - i, so entry 0 is item 7 and entry 7 is item
            // 0, and i must stay at or below 7.
            if (num >= com.Zenrelin.game.tank.core.GameData.slotItemCount) {
                slotItem.setItemValue(com.Zenrelin.game.tank.core.GameData.slotItemAmounts[7 - i], com.Zenrelin.game.tank.core.GameData.slotItemTypes[7 - i]);
            } else if (this.results[i] >= 0) {
                slotItem.setItemValue(com.Zenrelin.game.tank.core.GameData.slotItemAmounts[this.results[i]], com.Zenrelin.game.tank.core.GameData.slotItemTypes[this.results[i]]);
            }
            resultGroup.addChild(slotItem);
            slotItems.add(slotItem);
            ++i;
        }
        this.addChild(resultGroup);
        resultGroup.setVisibleCount(5);
        resultGroup.setSelectedIndex((short) SlotMachineScreen.selectedIndex);
    }

    /**
     * Runs a spin of num draws after the price has been paid. It hides the spin buttons, shows
     * s0again and plays action 12 of the UIsolts animation on the door node, with SlotDoorCallback
     * as listener 2. It then draws results and rebuilds the list to show them. Draws happen only
     * when mode is not 0, which onButtonClick already ensures.
     */
    private void startSpin(final int num) {
        canSpin = false;
        this.find("s0again").setVisible(true);
        button1.setVisible(false);
        button2.setVisible(false);
        button3.setVisible(false);
        ((com.hlgames.lib.scene.AnimSprite) this.find("slotdown").sprite).setFrame((byte) 4, new short[]{1});

        this.doorAnim.setVisible(true);

        this.spinCount = num;

        // anim play
        this.doorAnim.setAnimation(com.hlgames.lib.scene.AnimLoader.load("UIsolts", 12));
        ((com.hlgames.lib.scene.AnimSprite) this.doorAnim.sprite).setAction((short) 12);
        ((com.hlgames.lib.scene.AnimSprite) this.doorAnim.sprite).setFrame((byte) 2, new short[]{1});
        this.doorAnim.setListener(2, new SlotDoorCallback(this));

        // Cleared first so slots beyond this spin's draw count stay -1 and are skipped by
        // buildItems and applyResults.
        this.results = new int[]{-1, -1, -1, -1, -1};

        if (this.mode != 0) {
            for (int i = 0; i < this.spinCount; i++) {
                // 累计达到阈值时必出 7 号道具，之后不再触发
                if (com.Zenrelin.game.tank.core.GameData.slotTotalCoin >= com.Zenrelin.game.tank.core.GameData.slotJackpotThreshold && com.Zenrelin.game.tank.core.GameData.unlockStates[4] != 1) {
                    this.results[i] = 7;

                    // The large negative value is saved at once, so purchases keep the accumulator
                    // far below the threshold and later draws fall back to the random table.
                    com.Zenrelin.game.tank.core.GameData.slotTotalCoin = -9999999;
                    com.hlgames.lib.system.Prefs.putInt("slotTotalCoin", com.Zenrelin.game.tank.core.GameData.slotTotalCoin);
                    com.hlgames.lib.system.Prefs.flush();
                    continue;
                }
                // 按累计概率表抽取道具
                final double roll = Math.random();
                if (roll < com.Zenrelin.game.tank.core.GameData.slotChances[0]) {
                    this.results[i] = 0;
                } else if (roll < com.Zenrelin.game.tank.core.GameData.slotChances[1]) {
                    this.results[i] = 1;
                } else if (roll < com.Zenrelin.game.tank.core.GameData.slotChances[2]) {
                    this.results[i] = 2;
                } else if (roll < com.Zenrelin.game.tank.core.GameData.slotChances[3]) {
                    this.results[i] = 3;
                } else if (roll < com.Zenrelin.game.tank.core.GameData.slotChances[4]) {
                    this.results[i] = 4;
                } else if (roll < com.Zenrelin.game.tank.core.GameData.slotChances[5]) {
                    this.results[i] = 5;
                } else if (roll < com.Zenrelin.game.tank.core.GameData.slotChances[6]) {
                    this.results[i] = 6;
                } else if (roll < com.Zenrelin.game.tank.core.GameData.slotChances[7]) {
                    this.results[i] = 7;
                }
            }

            // Drops the current list so buildItems can add a fresh one; spinCount must be below
            // slotItemCount to reach the results branch.
            SlotMachineScreen.slotItems.clear();
            this.removeChild(resultGroup);
            resultGroup = null;
            this.buildItems(this.spinCount);
            // Refreshes the balance after the price deducted in onButtonClick.
            com.Zenrelin.game.tank.core.ScreenController.updateCoinLabels();
        }
    }


    /**
     * Shows the coin balance in coinnum, sets the toggle and button frames, restores price rows 0
     * to 2 and rebuilds the catalog list; onButtonClick sets mode to 1 after calling it.
     */
    private void setDiamondMode() {
        ((com.hlgames.lib.scene.AnimSprite) coinBar.sprite).setFrame((byte) 4, new short[]{0});
        coinBar.find("dianum").setVisible(false);
        coinBar.find("coinnum").setVisible(true);
        ((com.hlgames.lib.scene.Label) coinBar.find("coinnum").sprite).setText(String.valueOf(com.Zenrelin.game.tank.core.GameData.coins));
        ((com.hlgames.lib.scene.AnimSprite) diamondBtn.sprite).setFrame((byte) 4, new short[]{0});
        ((com.hlgames.lib.scene.AnimSprite) coinBtn.sprite).setFrame((byte) 4, new short[]{1});

        ((com.hlgames.lib.scene.AnimSprite) button1.sprite).setFrame((byte) 4, new short[]{0});
        ((com.hlgames.lib.scene.AnimSprite) button2.sprite).setFrame((byte) 4, new short[]{0});
        ((com.hlgames.lib.scene.AnimSprite) button3.sprite).setFrame((byte) 4, new short[]{0});

        this.updateSlotPrices(0);

        pendingItems.clear();

        this.removeChild(resultGroup);
        resultGroup = null;
        this.buildItems(com.Zenrelin.game.tank.core.GameData.slotItemCount);
    }

    /**
     * Switches the frames and the price labels to rows 3 to 5. It removes the item list without
     * rebuilding it, so no entries are shown while mode is 0. The dianum label is shown but its
     * text is not updated here.
     */
    private void setCoinMode() {
        ((com.hlgames.lib.scene.AnimSprite) coinBar.sprite).setFrame((byte) 4, new short[]{1});
        coinBar.find("coinnum").setVisible(false);
        coinBar.find("dianum").setVisible(true);
        ((com.hlgames.lib.scene.AnimSprite) diamondBtn.sprite).setFrame((byte) 4, new short[]{1});
        ((com.hlgames.lib.scene.AnimSprite) coinBtn.sprite).setFrame((byte) 4, new short[]{0});

        ((com.hlgames.lib.scene.AnimSprite) button1.sprite).setFrame((byte) 4, new short[]{1});
        ((com.hlgames.lib.scene.AnimSprite) button2.sprite).setFrame((byte) 4, new short[]{1});
        ((com.hlgames.lib.scene.AnimSprite) button3.sprite).setFrame((byte) 4, new short[]{1});

        this.updateSlotPrices(1);

        slotItems.clear();
        this.removeChild(resultGroup);
        resultGroup = null;
    }


    /**
     * Dispatches by node name. The two toggles work only while canSpin is true; the spin buttons
     * are not gated by canSpin but are hidden during a spin, and s0again is shown only then.
     */
    public final void onButtonClick(final com.hlgames.lib.scene.Node btn) {
        if (btn.name.equals("slotdia") && canSpin) {
            // slotdia switches the view to mode 0, where the spin buttons do nothing.
            this.setCoinMode();

            this.mode = 0;
        } else if (btn.name.equals("slotcoin") && canSpin) {
            this.setDiamondMode();

            this.mode = 1;
        } else if (btn.name.equals("slotbtn1")) {
            // Column 1 of the row is the price, deducted from coins and added to the jackpot
            // accumulator. Column 0 is the number of draws. If the balance is short, the main menu
            // opens as dialog 5.
            if (this.mode != 0) {
                // For example, with slotPrices[0] = {1, 100} and 250 coins, coins drop to 150,
                // slotTotalCoin grows by 100 and one draw runs.
                if (com.Zenrelin.game.tank.core.GameData.coins >= com.Zenrelin.game.tank.core.GameData.slotPrices[0][1]) {
                    com.Zenrelin.game.tank.core.GameData.coins -= com.Zenrelin.game.tank.core.GameData.slotPrices[0][1];

                    com.Zenrelin.game.tank.core.GameData.slotTotalCoin += com.Zenrelin.game.tank.core.GameData.slotPrices[0][1];

                    this.startSpin(com.Zenrelin.game.tank.core.GameData.slotPrices[0][0]);
                } else {
                    MainMenuForm.dialogType = 5;
                    com.hlgames.lib.ui.FormManager.show("MainMenuForm", "mainmenu");
                }
            }
        } else if (btn.name.equals("slotbtn2")) {
            // Same as slotbtn1, using price row 1.
            if (this.mode != 0) {
                if (com.Zenrelin.game.tank.core.GameData.coins >= com.Zenrelin.game.tank.core.GameData.slotPrices[1][1]) {
                    com.Zenrelin.game.tank.core.GameData.coins -= com.Zenrelin.game.tank.core.GameData.slotPrices[1][1];

                    com.Zenrelin.game.tank.core.GameData.slotTotalCoin += com.Zenrelin.game.tank.core.GameData.slotPrices[1][1];

                    this.startSpin(com.Zenrelin.game.tank.core.GameData.slotPrices[1][0]);
                } else {
                    MainMenuForm.dialogType = 5;
                    com.hlgames.lib.ui.FormManager.show("MainMenuForm", "mainmenu");
                }
            }
        } else if (btn.name.equals("slotbtn3")) {
            // Same as slotbtn1, using price row 2.
            if (this.mode != 0) {
                if (com.Zenrelin.game.tank.core.GameData.coins >= com.Zenrelin.game.tank.core.GameData.slotPrices[2][1]) {
                    com.Zenrelin.game.tank.core.GameData.coins -= com.Zenrelin.game.tank.core.GameData.slotPrices[2][1];

                    com.Zenrelin.game.tank.core.GameData.slotTotalCoin += com.Zenrelin.game.tank.core.GameData.slotPrices[2][1];

                    this.startSpin(com.Zenrelin.game.tank.core.GameData.slotPrices[2][0]);
                } else {
                    MainMenuForm.dialogType = 5;
                    com.hlgames.lib.ui.FormManager.show("MainMenuForm", "mainmenu");
                }
            }
        } else if (btn.name.equals("s0again")) {
            this.find("s0again").setVisible(false);
            button1.setVisible(true);
            button2.setVisible(true);
            button3.setVisible(true);
            ((com.hlgames.lib.scene.AnimSprite) this.find("slotdown").sprite).setFrame((byte) 4, new short[]{0});

            // Granted before the mode view is rebuilt, so setDiamondMode writes the updated coin
            // balance into coinnum.
            this.applyResults();
            // Mode cannot change during a spin because the toggles are blocked, so this restores
            // the view the player spun from.
            if (this.mode == 0) {
                this.setCoinMode();
            } else if (this.mode == 1) {
                this.setDiamondMode();
            }
        }
    }

    /**
     * Grants each drawn item by type. Type 2 adds coins, 3 adds repairs and 4 adds planes, with
     * repairs and planes saved immediately. Type 0 refreshes BuyTankForm on tank 4, and other
     * types grant nothing. gameCoin is saved only by SlotSaveCallback.
     */
    public final void applyResults() {
        // Re-enables the mode toggles before granting.
        canSpin = true;

        // Walks all five slots; slots holding -1 are skipped, and in mode 0 nothing is granted.
        for (int i = 0; i < 5; ++i) {
            if (this.results[i] != -1 && this.mode != 0) {
                // The drawn index selects both type and amount, so an index whose type is 2 and
                // amount is 500 adds 500 coins.
                switch (com.Zenrelin.game.tank.core.GameData.slotItemTypes[this.results[i]]) {
                    case 0:
                        // Relies on BuyTankForm.instance already existing.
                        BuyTankForm.selectedTank = 4;
                        BuyTankForm.instance.refresh();
                        break;
                    case 2:
                        com.Zenrelin.game.tank.core.GameData.coins += com.Zenrelin.game.tank.core.GameData.slotItemAmounts[this.results[i]];
                        break;
                    case 3:
                        com.Zenrelin.game.tank.core.GameData.repairs += com.Zenrelin.game.tank.core.GameData.slotItemAmounts[this.results[i]];
                        com.Zenrelin.game.tank.core.GameData.saveRepairs();
                        break;
                    case 4:
                        com.Zenrelin.game.tank.core.GameData.planes += com.Zenrelin.game.tank.core.GameData.slotItemAmounts[this.results[i]];
                        com.Zenrelin.game.tank.core.GameData.savePlanes();
                        break;
                    default:
                        break;
                }
            }
        }
        com.Zenrelin.game.tank.core.ScreenController.updateCoinLabels();
        com.Zenrelin.game.tank.core.ScreenController.release();
    }
}
