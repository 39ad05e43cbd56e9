/*
 * A tween callback whose only effect is playing the inherited setui.ogg sound.
 */
package com.Zenrelin.game.tank.core;

final class CoverQuitCallback extends UiSoundCallback {
    CoverQuitCallback(ScreenController controller) {
        super(controller);
    }
}
