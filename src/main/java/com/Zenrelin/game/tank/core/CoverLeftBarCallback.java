/*
 * A tween callback whose only effect is playing the inherited setui.ogg sound.
 */
package com.Zenrelin.game.tank.core;

final class CoverLeftBarCallback extends UiSoundCallback {
    CoverLeftBarCallback(ScreenController controller) {
        super(controller);
    }
}
