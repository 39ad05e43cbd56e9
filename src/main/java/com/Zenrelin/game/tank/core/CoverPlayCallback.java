/*
 * A tween callback whose only effect is playing the inherited setui.ogg sound.
 */
package com.Zenrelin.game.tank.core;

final class CoverPlayCallback extends UiSoundCallback {
    CoverPlayCallback(ScreenController controller) {
        super(controller);
    }
}
