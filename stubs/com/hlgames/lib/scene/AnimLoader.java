package com.hlgames.lib.scene;

/** Engine stand-in: loads an animation (the art is blank). */
public final class AnimLoader {
    public static AnimSprite load(String name, int action) {
        AnimSprite animation = new AnimSprite();
        animation.setAction((short) action);
        return animation;
    }
}
