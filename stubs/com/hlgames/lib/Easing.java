package com.hlgames.lib;

/** Engine stand-in: a tween's easing (the stand-in's tweens are linear). */
public enum Easing {
    DEFAULT
}
