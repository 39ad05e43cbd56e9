package com.hlgames.lib.ui;

import com.hlgames.lib.scene.AnimSprite;

/** Engine stand-in: the screen side's name for an AnimSprite. */
public class Animation extends AnimSprite {
    public void setParam(byte key, short[] values) {
        setFrame(key, values);
    }

    public static Animation load(String name, int action) {
        Animation animation = new Animation();
        animation.setAction((short) action);
        return animation;
    }
}
