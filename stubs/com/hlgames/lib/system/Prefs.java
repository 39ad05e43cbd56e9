package com.hlgames.lib.system;

import com.hlgames.lib.util.Storage;

/** Engine stand-in: the slot side's names for the saved values. */
public class Prefs extends Storage {
    public static boolean contains(String key) {
        return has(key);
    }

    public static int getInt(String key) {
        return (Integer) get(key);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }
}
