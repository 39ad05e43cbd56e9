package com.hlgames.lib;

import aurelienribon.tweenengine.TweenManager;

/** Engine stand-in: the engine's globals. */
public final class LibGlobals {
    /** Runs the game's tweens on engine time. */
    public static final TweenManager tweenManager = new TweenManager();

    public static void runHudAction() {
        System.out.println("hud: the engine's HUD action runs");
    }
}
