package com.hlgames.lib.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * Engine stand-in: an animation shown on a node. The art is blank: it holds its action and frame,
 * and a play-once animation ends after one second of engine time.
 */
public class AnimSprite implements Cloneable {
    private static final List<AnimSprite> playing = new ArrayList<>();
    public short action;
    public short frame;
    Node owner;
    private float remaining;

    /** Key 4 sets the frame; key 2 with {1} plays the animation once. */
    public void setFrame(byte key, short[] values) {
        if (key == 4) {
            frame = values[0];
        } else if (key == 2 && values[0] == 1) {
            remaining = 1.0F;
            playing.remove(this);
            playing.add(this);
        }
    }

    public void setAction(short action) {
        this.action = action;
    }

    /** Runs engine time: a play-once animation that ends fires its node's listener 2. */
    public static void update(float seconds) {
        for (AnimSprite animation : new ArrayList<>(playing)) {
            animation.remaining -= seconds;
            if (animation.remaining <= 0.0001F) {
                playing.remove(animation);
                if (animation.owner != null) {
                    animation.owner.fire(2);
                }
            }
        }
    }

    /** Stops every animation (the engine starts anew). */
    public static void stopAll() {
        playing.clear();
    }

    AnimSprite copy() {
        try {
            AnimSprite copy = (AnimSprite) clone();
            copy.owner = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
