package com.Zenrelin.game.tank.form;

import com.hlgames.lib.ui.Sprite;

/** The tank upgrade form; the last one made is instance. */
public final class UpgradeTankForm extends Sprite {
    public static UpgradeTankForm instance;

    public UpgradeTankForm(Sprite parent) {
        super(parent);
        instance = this;
    }
}
