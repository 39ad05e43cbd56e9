package com.hlgames.lib.ui;

import com.hlgames.lib.util.Screen;

/** Engine stand-in: the game's hooks for forms and buttons. */
public abstract class FormController {
    /** The form on top. */
    public Sprite currentForm;
    /** The node last tapped. */
    public Sprite touchedItem;

    public abstract void onFormLoaded(Sprite form);

    protected abstract boolean onButton(byte button);

    /** Makes the node of a layout line that names a class; null for a plain one. */
    public abstract Sprite createForm(Sprite parent, String formName);

    /** A tap on the node: it is touched and its button id handed to the game. */
    public void tap(Sprite item) {
        touchedItem = item;
        onButton((byte) item.id);
    }

    /** Ends the program. */
    public void quit() {
        System.out.println("quit");
        com.hlgames.lib.form.FormManager.closeAll();
        Screen.running = false;
    }

    public void openRating() {
        System.out.println("rating: the store's rating page opens");
    }
}
