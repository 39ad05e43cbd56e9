/*
 * Wraps a scene node as one slot-machine list entry. onLoad binds the two child labels,
 * setItemValue shows an amount and an item frame, and copyFrom clones a template entry with its
 * count label and tag so SlotMachineScreen.buildItems can stamp out entries.
 */
package com.Zenrelin.game.tank.form;

public final class SlotItem extends com.hlgames.lib.ui.Sprite {
    public com.hlgames.lib.scene.Node numLabel;
    public com.hlgames.lib.scene.Node countLabel;

    public SlotItem(final com.hlgames.lib.scene.Node node) {
        super(node);
    }

    /**
     * A num of -1 hides the count label, and any other value becomes its text; type always picks
     * the sprite frame.
     */
    public final void setItemValue(final int num, final short type) {
        if (num == -1) {
            this.countLabel.setVisible(false);
        } else {
            ((com.hlgames.lib.scene.Label) this.countLabel.sprite).setText(String.valueOf(num));
        }
        ((com.hlgames.lib.scene.AnimSprite) this.sprite).setFrame((byte) 4, new short[]{type});
    }

    public final void copyFrom(final SlotItem slotItem) {
        super.cloneFrom(slotItem);
        if (slotItem.countLabel != null) {
            this.countLabel = new com.hlgames.lib.scene.Node(this);
            this.countLabel.cloneFrom(slotItem.countLabel);
            this.addChild(this.countLabel);
        }
        this.tag = slotItem.tag;
    }

    @Override
    protected final void onLoad() {
        this.numLabel = this.find("itemnum");
        this.countLabel = this.find("itemnum1");
    }
}
