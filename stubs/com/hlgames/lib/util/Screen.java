package com.hlgames.lib.util;

import com.hlgames.lib.LibGlobals;
import com.hlgames.lib.form.FormManager;
import com.hlgames.lib.scene.AnimSprite;
import com.hlgames.lib.scene.Label;
import com.hlgames.lib.scene.Node;
import com.hlgames.lib.ui.Sprite;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Phone screen and touch stand-in: a text loop. Commands: tap NAME, wait SECONDS, back,
 * show CLASS LAYOUT (CLASS - for none), quit. After each it prints the open forms and the top
 * form's visible nodes. A tap comes in a frame of its own: the open forms update first.
 */
public final class Screen {
    public static final float centerX = 240.0F;
    public static final float centerY = 400.0F;
    private static final float STEP = 0.05F;
    public static boolean running;

    /** Reads commands until quit, the end of the input, or the game quits. */
    public static void run(BufferedReader in) throws IOException {
        running = true;
        print();
        for (String line; running && (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            Sprite top = FormManager.open.isEmpty() ? null : FormManager.open.get(FormManager.open.size() - 1);
            switch (words[0]) {
                case "tap":
                    FormManager.update(0);
                    Node item = top == null ? null : visible(top, words[1]);
                    if (item instanceof Sprite) {
                        FormManager.controller.tap((Sprite) item);
                    } else {
                        System.out.println("nothing to tap named " + words[1]);
                    }
                    break;
                case "wait":
                    advance(Float.parseFloat(words[1]));
                    break;
                case "back":
                    if (top != null) {
                        FormManager.close(top.id);
                    }
                    break;
                case "show":
                    FormManager.show(words[1].equals("-") ? null : words[1], words[2]);
                    break;
                case "quit":
                    running = false;
                    continue;
                default:
                    System.out.println("commands: tap NAME, wait SECONDS, back, show CLASS LAYOUT, quit");
            }
            print();
        }
        running = false;
    }

    /** Runs engine time in small steps: tweens, animations and the open forms. */
    public static void advance(float seconds) {
        for (float time = 0; time < seconds - 0.0001F; time += STEP) {
            LibGlobals.tweenManager.update(STEP);
            AnimSprite.update(STEP);
            FormManager.update(STEP);
        }
    }

    /** Finds the node of that name that is shown, its parents shown too. */
    public static Node visible(Node parent, String name) {
        for (Node child : parent.children) {
            Node found = !child.visible ? null : child.name.equals(name) ? child : visible(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print() {
        StringBuilder out = new StringBuilder("forms:");
        for (Sprite form : FormManager.open) {
            out.append(' ').append(form.name).append('(').append(form.id).append(')');
        }
        System.out.println(out);
        if (!FormManager.open.isEmpty()) {
            print(FormManager.open.get(FormManager.open.size() - 1), "  ");
        }
    }

    private static void print(Node node, String indent) {
        StringBuilder out = new StringBuilder(indent).append(node.name).append(" #").append(node.id);
        if (node.sprite instanceof Label) {
            out.append(" \"").append(((Label) node.sprite).text).append('"');
        } else if (node.sprite instanceof AnimSprite) {
            AnimSprite animation = (AnimSprite) node.sprite;
            out.append(" frame ").append(animation.frame).append(animation.action == 0 ? "" : " action " + animation.action);
        }
        System.out.println(out);
        for (Node child : node.children) {
            if (child.visible) {
                print(child, indent + "  ");
            }
        }
    }
}
