package com.hlgames.lib.ui;

import com.hlgames.lib.scene.Node;

/** Engine stand-in: a form is the root node of a layout. */
public class Form extends Sprite {
    public Form(Node parent) {
        super(parent);
    }
}
