package com.hlgames.lib.scene;

/** Engine stand-in: a node's event listener. */
public interface NodeCallback {
    boolean invoke();
}
