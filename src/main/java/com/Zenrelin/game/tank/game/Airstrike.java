package com.Zenrelin.game.tank.game;

import com.hlgames.lib.ui.Sprite;

/** The air strike: charged by the battle, launched from the HUD's plane button. */
public final class Airstrike {
    public static boolean active;
    /** 800 is a full charge. */
    public static int charge;
    /** The plane of the battle's form, shown while it flies. */
    public static Sprite plane;
}
