package com.Zenrelin.game.tank;

import com.Zenrelin.game.tank.core.ScreenController;
import com.hlgames.lib.form.FormManager;
import com.hlgames.lib.util.Screen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** The start: hands the game's controller to the engine, shows the cover and takes the player's input. */
public final class TankActivity {
    public static void main(String[] args) throws IOException {
        ScreenController controller = new ScreenController();
        FormManager.start(controller);
        FormManager.show(null, "main");
        Screen.run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
