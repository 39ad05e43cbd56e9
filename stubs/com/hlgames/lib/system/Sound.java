package com.hlgames.lib.system;

import com.hlgames.lib.util.SoundManager;

/** Engine stand-in: the slot side's name for playing a sound. */
public final class Sound {
    public static void play(String name) {
        SoundManager.playSound(name);
    }
}
