package com.Zenrelin.game.tank.game;

import java.util.Vector;

/** A running effect of the battle. */
public final class Effect {
    public static Vector<Effect> instances = new Vector<>();
    public boolean running = true;

    /** Stops it; it stays in instances, which the HUD may be going through. */
    public void stop() {
        this.running = false;
    }
}
