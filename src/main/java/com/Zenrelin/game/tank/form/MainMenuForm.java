package com.Zenrelin.game.tank.form;

import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.ui.Sprite;

/**
 * The dialog form: 0 quit, 1 and 2 notices, 3 rating, 4 buy planes and repairs, 5 the shop,
 * 6 leave the battle, 7 a notice. It shows the frame of its type.
 */
public final class MainMenuForm extends Sprite {
    public static int dialogType;

    public MainMenuForm(Sprite parent) {
        super(parent);
    }

    @Override
    protected void onLoad() {
        ((Animation) this.content).setParam((byte) 4, new short[]{(short) dialogType});
    }
}
