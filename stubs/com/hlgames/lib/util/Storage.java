package com.hlgames.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Engine stand-in: the saved values, one map in one file (system property tank.save, default
 * tank.sav in the working folder), written on flush().
 */
public class Storage {
    private static HashMap<String, Object> values = new HashMap<>();

    static File file() {
        return new File(System.getProperty("tank.save", "tank.sav"));
    }

    /** Reads the saved values; none when there is no file. */
    @SuppressWarnings("unchecked")
    public static void load() {
        values = new HashMap<>();
        if (file().exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
                values = (HashMap<String, Object>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("save file " + file(), e);
            }
        }
    }

    public static boolean has(String key) {
        return values.containsKey(key);
    }

    public static Object get(String key) {
        return values.get(key);
    }

    public static void put(String key, Object value) {
        values.put(key, value);
    }

    /** Writes every value to the file. */
    public static void flush() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(values);
        } catch (IOException e) {
            throw new IllegalStateException("save file " + file(), e);
        }
    }
}
