/*
 * A tween callback whose only effect is playing the inherited setui.ogg sound.
 */
package com.Zenrelin.game.tank.core;

final class LoseBottomCallback extends UiSoundCallback {
    LoseBottomCallback(ScreenController controller) {
        super(controller);
    }
}
