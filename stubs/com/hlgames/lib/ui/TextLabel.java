package com.hlgames.lib.ui;

/** Engine stand-in: the screen side's name for a Label. */
public class TextLabel extends com.hlgames.lib.scene.Label {
}
