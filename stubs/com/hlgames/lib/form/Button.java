package com.hlgames.lib.form;

import com.hlgames.lib.scene.Node;
import com.hlgames.lib.ui.Sprite;

/** Engine stand-in: a node that the player taps. */
public class Button extends Sprite {
    public Button(Node parent) {
        super(parent);
    }
}
