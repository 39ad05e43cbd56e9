package com.hlgames.lib.form;

import aurelienribon.tweenengine.Tween;
import com.hlgames.lib.LibGlobals;
import com.hlgames.lib.scene.AnimSprite;
import com.hlgames.lib.scene.Node;
import com.hlgames.lib.scene.NodeAccessor;
import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.ui.FormController;
import com.hlgames.lib.ui.ItemList;
import com.hlgames.lib.ui.Sprite;
import com.hlgames.lib.ui.TextLabel;
import com.hlgames.lib.util.Storage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Engine stand-in: opens forms from the layouts under layout/ on the classpath and keeps the open
 * ones, the last on top. A layout line is: name kind id class x y, children indented by two.
 */
public class FormManager {
    public static final List<Sprite> open = new ArrayList<>();
    public static FormController controller;

    /** Starts the engine for the game: no form open, no engine time running, saved data read. */
    public static void start(FormController gameController) {
        controller = gameController;
        open.clear();
        Tween.registerAccessor(Node.class, new NodeAccessor());
        LibGlobals.tweenManager.killAll();
        AnimSprite.stopAll();
        Storage.load();
    }

    /** Builds the layout, with the class (or none) at its root, and opens it on top. */
    public static void show(String cls, String layout) {
        List<Sprite> parents = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                FormManager.class.getResourceAsStream("/layout/" + layout + ".txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank()) {
                    continue;
                }
                int depth = (line.length() - line.stripLeading().length()) / 2;
                String[] f = line.trim().split("\\s+");
                Sprite parent = depth == 0 ? null : parents.get(depth - 1);
                String name = depth == 0 ? cls : f[3];
                Sprite node = name == null || name.equals("-") ? null : controller.createForm(parent, name);
                if (node == null) {
                    node = f[1].equals("button") ? new Button(parent) : f[1].equals("list") ? new ItemList(parent) : new Sprite(parent);
                }
                node.name = f[0];
                node.id = Integer.parseInt(f[2]);
                node.setPosition(Float.parseFloat(f[4]), Float.parseFloat(f[5]));
                if (f[1].equals("label")) {
                    node.setContent(new TextLabel());
                } else if (f[1].equals("anim") || f[1].equals("button")) {
                    node.setContent(new Animation());
                }
                if (parent != null) {
                    parent.addChild(node);
                }
                parents.subList(depth, parents.size()).clear();
                parents.add(node);
            }
        } catch (Exception e) {
            throw new IllegalStateException("layout " + layout, e);
        }
        Sprite form = parents.get(0);
        open.add(form);
        controller.currentForm = form;
        form.load();
        controller.onFormLoaded(form);
    }

    /** With keep false, every open form is closed first. */
    public static void show(String cls, String layout, boolean keep, Object[] args) {
        if (!keep) {
            closeAll();
        }
        show(cls, layout);
    }

    /** Closes the top form with that id; the form's listener 4 is told. */
    public static void close(int id) {
        for (int i = open.size() - 1; i >= 0; i--) {
            Sprite form = open.get(i);
            if (form.id == id) {
                open.remove(i);
                controller.currentForm = open.isEmpty() ? null : open.get(open.size() - 1);
                form.fire(4);
                return;
            }
        }
    }

    /** Closes every open form, the top first. */
    public static void closeAll() {
        while (!open.isEmpty()) {
            close(open.get(open.size() - 1).id);
        }
    }

    /** Runs engine time on the open forms. */
    public static void update(float seconds) {
        for (Sprite form : new ArrayList<>(open)) {
            form.update(seconds);
        }
    }
}
