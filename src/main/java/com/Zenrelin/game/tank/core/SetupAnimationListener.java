package com.Zenrelin.game.tank.core;

import com.hlgames.lib.form.FormManager;

/** The loading form's animation has ended: the form it loads opens, every other form closed. */
final class SetupAnimationListener implements com.hlgames.lib.scene.NodeCallback {
    SetupAnimationListener(ScreenController controller) {
    }

    @Override
    public final boolean invoke() {
        FormManager.show(ScreenController.preloadArgs[0], ScreenController.preloadArgs[1], false, new Object[0]);
        return false;
    }
}
