package com.hlgames.lib.ui;

import com.hlgames.lib.scene.Node;

/** Engine stand-in: the node the engine builds, under its screen-side names. */
public class Sprite extends Node {
    /** Always the same object as sprite. */
    public Object content;

    public Sprite(Node parent) {
        super(parent);
    }

    public Sprite getChild(String name) {
        return (Sprite) find(name);
    }

    public void setContent(Object content) {
        bind(content);
    }

    @Override
    protected void bind(Object shown) {
        super.bind(shown);
        content = shown;
    }
}
