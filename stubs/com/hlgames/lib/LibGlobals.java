package com.hlgames.lib;

/** Engine stand-in: the engine's globals. */
public final class LibGlobals {
    public static final Easing EASE = Easing.DEFAULT;

    public static void runHudAction() {
        System.out.println("hud: the engine's HUD action runs");
    }
}
