package com.hlgames.lib.util;

/** Engine stand-in: a message box, printed. */
public final class MessageBox {
    public static void show(String text) {
        System.out.println("message: " + text);
    }
}
