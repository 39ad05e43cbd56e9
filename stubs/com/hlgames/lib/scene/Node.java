package com.hlgames.lib.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Engine stand-in: a node of the scene tree, with a name, an id (form id or button id), a place,
 * what it shows (a Label or an AnimSprite) and its children.
 */
public class Node {
    public String name = "";
    public Object tag;
    public int id;
    public float x, y, width, height, angle;
    public boolean visible = true;
    public Object sprite;
    public final List<Node> children = new ArrayList<>();
    private final Map<Integer, NodeCallback> listeners = new HashMap<>();

    /** The node joins its parent when it is added to it. */
    public Node(Node parent) {
    }

    /** Finds the first node of that name anywhere below this one. */
    public Node find(String name) {
        for (Node child : children) {
            Node found = child.name.equals(name) ? child : child.find(name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void addChild(Node child) {
        children.add(child);
    }

    public void removeChild(Node child) {
        children.remove(child);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Nothing is drawn here, so the origin is not kept. */
    public void setOrigin(float x, float y) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Shows the animation on this node. */
    public void setAnimation(AnimSprite animation) {
        bind(animation);
    }

    /** Sets what the node shows; an animation's events go to this node. */
    protected void bind(Object shown) {
        sprite = shown;
        if (shown instanceof AnimSprite) {
            ((AnimSprite) shown).owner = this;
        }
    }

    /** Copies the node's own fields, with its own copy of what it shows; children are not copied. */
    public void cloneFrom(Node other) {
        name = other.name;
        id = other.id;
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
        visible = other.visible;
        bind(other.sprite instanceof Label ? ((Label) other.sprite).copy()
                : other.sprite instanceof AnimSprite ? ((AnimSprite) other.sprite).copy() : other.sprite);
    }

    /** Event 2: its play-once animation ended; event 4: its form closed. */
    public void setListener(int event, NodeCallback callback) {
        listeners.put(event, callback);
    }

    /** Calls the listener of that event, if any. */
    public void fire(int event) {
        NodeCallback callback = listeners.get(event);
        if (callback != null) {
            callback.invoke();
        }
    }

    /** Calls onLoad on every node of this tree, children first. */
    public void load() {
        for (Node child : new ArrayList<>(children)) {
            child.load();
        }
        onLoad();
    }

    protected void onLoad() {
    }

    /** Runs engine time on an open form. */
    public void update(float seconds) {
    }
}
