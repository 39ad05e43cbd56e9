package com.Zenrelin.game.tank.game;

/** The player's tank. */
public final class Tank {
    /** {current, max} health. */
    public final int[] hp;

    Tank(int maxHp) {
        this.hp = new int[]{maxHp, maxHp};
    }
}
