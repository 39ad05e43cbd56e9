/*
 * A plain Sprite built under a parent, adding no behaviour of its own.
 */
package com.Zenrelin.game.tank.form;

import com.hlgames.lib.ui.Sprite;

/** The won form. */
public final class ClearForm extends Sprite {
    public ClearForm(Sprite parent) {
        super(parent);
    }
}
