package com.Zenrelin.game.tank.form;

import com.Zenrelin.game.tank.core.ScreenController;
import com.hlgames.lib.ui.Sprite;

/** The upgrade bar over the won and lost forms, with the tank shop's upgrade rules. */
public final class UpBarForm extends Sprite {
    public static UpBarForm instance;

    public UpBarForm(Sprite parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected void onLoad() {
        ScreenController.updateCoinLabels();
    }

    /** Items 28-31 buy one upgrade level. */
    public void onItemClick(Sprite item) {
        BuyTankForm.upgrade();
    }

    /** The coins were taken: the selected tank gets the top upgrade level. */
    public void buyFullUpgrade() {
        BuyTankForm.fullUpgrade();
    }
}
