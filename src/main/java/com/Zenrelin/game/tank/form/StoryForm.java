package com.Zenrelin.game.tank.form;

import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.ui.Sprite;

/** The story: the intro from step 0, the ending from step 5 (action 1 of its text). */
public final class StoryForm extends Sprite {
    public static short step;

    public StoryForm(Sprite parent) {
        super(parent);
    }

    @Override
    protected void onLoad() {
        ((Animation) getChild("word").content).setAction((short) (step < 5 ? 0 : 1));
        ((Animation) getChild("word").content).setParam((byte) 4, new short[]{0});
    }
}
