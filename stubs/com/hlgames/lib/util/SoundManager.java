package com.hlgames.lib.util;

/** Engine stand-in: sound and music, printed as one line each. */
public final class SoundManager {
    public static boolean soundOn = true;
    public static boolean musicOn = true;
    /** The music playing, or null. */
    public static String music;

    public static void playSound(String name) {
        if (soundOn) {
            System.out.println("sound: " + name);
        }
    }

    public static void playMusic(String name, boolean loop) {
        if (musicOn) {
            music = name;
            System.out.println("music: " + name + (loop ? " (loop)" : ""));
        }
    }

    public static void setSoundOn(boolean on) {
        soundOn = on;
        System.out.println("sound " + (on ? "on" : "off"));
    }

    public static void setMusicOn(boolean on) {
        musicOn = on;
        if (!on) {
            music = null;
        }
        System.out.println("music " + (on ? "on" : "off"));
    }
}
