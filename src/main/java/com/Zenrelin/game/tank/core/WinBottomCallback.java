/*
 * A tween callback whose only effect is playing the inherited setui.ogg sound.
 */
package com.Zenrelin.game.tank.core;

final class WinBottomCallback extends UiSoundCallback {
    WinBottomCallback(ScreenController controller) {
        super(controller);
    }
}
