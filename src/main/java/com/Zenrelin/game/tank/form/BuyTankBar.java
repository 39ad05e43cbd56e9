package com.Zenrelin.game.tank.form;

import com.hlgames.lib.ui.Sprite;

/** One tank's entry in the tank shop's list: its price, required level, owned state and upgrades left. */
public final class BuyTankBar extends Sprite {
    public BuyTankBar(Sprite parent) {
        super(parent);
    }
}
