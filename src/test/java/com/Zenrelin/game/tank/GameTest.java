package com.Zenrelin.game.tank;

import com.hlgames.lib.form.FormManager;
import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.ui.Sprite;
import com.hlgames.lib.ui.TextLabel;
import com.hlgames.lib.util.Screen;
import org.junit.jupiter.api.BeforeEach;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;

/** Plays the game as a player would: a new save, the start as TankActivity does, then console commands. */
abstract class GameTest {
    @BeforeEach
    void newGame() throws IOException {
        new File(System.getProperty("tank.save")).delete();
        startProgram();
    }

    /** Starts the program on the save as it is. */
    static void startProgram() throws IOException {
        System.setIn(new ByteArrayInputStream(new byte[0]));
        TankActivity.main(new String[0]);
    }

    /** Types the commands into the screen stand-in. */
    static void play(String... commands) throws IOException {
        Screen.run(new BufferedReader(new StringReader(String.join("\n", commands))));
    }

    /** From the cover on a new save: the story skipped, stage select, then the tank shop. */
    static void toShop() throws IOException {
        play("wait 2", "tap cover_play", "tap skip", "wait 1", "tap shop", "wait 1");
    }

    /** From the cover to the battle with the selected tank. */
    static void toBattle() throws IOException {
        toShop();
        play("tap start", "wait 1");
    }

    static int[] openForms() {
        return FormManager.open.stream().mapToInt(form -> form.id).toArray();
    }

    static Sprite top() {
        return FormManager.open.get(FormManager.open.size() - 1);
    }

    static Sprite node(String name) {
        return top().getChild(name);
    }

    static int frame(String name) {
        return ((Animation) node(name).content).frame;
    }

    static String text(String name) {
        return ((TextLabel) node(name).content).text;
    }
}
