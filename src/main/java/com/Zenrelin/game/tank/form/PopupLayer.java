package com.Zenrelin.game.tank.form;

/** The popup layer over the forms. */
public final class PopupLayer {
    public static boolean visible;

    public static void close() {
        visible = false;
    }
}
