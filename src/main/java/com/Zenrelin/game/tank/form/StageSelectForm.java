package com.Zenrelin.game.tank.form;

import aurelienribon.tweenengine.Tween;
import com.Zenrelin.game.tank.core.GameData;
import com.Zenrelin.game.tank.game.GameScene;
import com.hlgames.lib.LibGlobals;
import com.hlgames.lib.ui.Animation;
import com.hlgames.lib.ui.Sprite;

/**
 * Stage select: three pages of three stages on a strip that scrolls a page at a time. Each stage
 * icon shows its stored level; the stage just opened or improved is marked (action 1) once.
 */
public final class StageSelectForm extends Sprite {
    static final int STAGES_PER_PAGE = 3;
    static final float PAGE_WIDTH = 480.0F;
    public static short page;
    public static boolean scrolling;
    public static Sprite pageIndicator;
    public static boolean stageUnlocked;
    public static int improvedStage = -1;
    static Sprite strip;

    public StageSelectForm(Sprite parent) {
        super(parent);
    }

    @Override
    protected void onLoad() {
        GameScene.stage = GameData.currentStage;
        page = (short) (GameScene.stage / STAGES_PER_PAGE);
        scrolling = false;
        getChild("righthint").setVisible(page != 0);
        getChild("lefthint").setVisible(page != 2);
        pageIndicator = getChild("pageindicator");
        ((Animation) pageIndicator.content).setParam((byte) 4, new short[]{page});
        strip = getChild("strip");
        strip.setPosition(-page * PAGE_WIDTH, strip.y);
        for (int i = 0; i < GameData.stageCount; i++) {
            Animation icon = (Animation) getChild("stage" + i).content;
            icon.setParam((byte) 4, new short[]{(short) GameData.stageLevels[i]});
            icon.setAction((short) ((stageUnlocked && i == GameData.currentStage) || i == improvedStage ? 1 : 0));
        }
        stageUnlocked = false;
        improvedStage = -1;
    }

    /** Scrolls the strip a page to the right or left; scrolling stays true until it lands. */
    public static void scroll(boolean right) {
        scrolling = true;
        Tween.to(strip, 0, 0.5F).target(strip.x + (right ? -PAGE_WIDTH : PAGE_WIDTH), strip.y).start(LibGlobals.tweenManager).setCallback((type, source) -> scrolling = false);
    }
}
