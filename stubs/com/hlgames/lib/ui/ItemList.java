package com.hlgames.lib.ui;

import com.hlgames.lib.scene.Node;

/** Engine stand-in: a list that shows visibleCount of its children from the selected one on. */
public class ItemList extends Sprite {
    public int visibleCount = Integer.MAX_VALUE;
    public int selectedIndex;

    public ItemList(Node parent) {
        super(parent);
    }

    /** Nothing is drawn here, so the label is not kept. */
    public void setLabel(Node label) {
    }

    public void setVisibleCount(int count) {
        visibleCount = count;
        scrollTo((short) selectedIndex);
    }

    public void setSelectedIndex(short index) {
        scrollTo(index);
    }

    /** Shows the entries from this one on. */
    public void scrollTo(short index) {
        selectedIndex = Math.max(0, Math.min(index, children.size() - visibleCount));
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setVisible(i >= selectedIndex && i < selectedIndex + visibleCount);
        }
    }
}
