/*
 * A tween callback whose only effect is playing the inherited setui.ogg sound.
 */
package com.Zenrelin.game.tank.core;

final class CoverRateCallback extends UiSoundCallback {
    CoverRateCallback(ScreenController controller) {
        super(controller);
    }
}
