package com.Zenrelin.game.tank.core;

import com.hlgames.lib.ui.Sprite;

/** The cover's option button has slid in: the title shows and input is unlocked. */
final class CoverOptionCallback implements aurelienribon.tweenengine.k {
    final Sprite form;

    CoverOptionCallback(ScreenController controller, Sprite form) {
        this.form = form;
    }

    @Override
    public final void a() {
        this.form.getChild("covertitle").setVisible(true);
        ScreenController.inputLocked = false;
    }
}
