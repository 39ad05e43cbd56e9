package com.hlgames.lib.scene;

/** Engine stand-in: a text shown on a node. */
public class Label implements Cloneable {
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }

    Label copy() {
        try {
            return (Label) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
