package com.Zenrelin.game.tank.form;

import com.hlgames.lib.ui.Sprite;

/** The tank shop's detail panel. */
public final class HeroInfoBar extends Sprite {
    public HeroInfoBar(Sprite parent) {
        super(parent);
    }
}
