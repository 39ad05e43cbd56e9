package com.hlgames.lib.scene;

import aurelienribon.tweenengine.TweenAccessor;

/** Engine stand-in: lets the tween library move a node (type 0: x, y) or turn it (type 2: angle). */
public final class NodeAccessor implements TweenAccessor<Node> {
    @Override
    public int getValues(Node node, int type, float[] values) {
        if (type == 2) {
            values[0] = node.angle;
            return 1;
        }
        values[0] = node.x;
        values[1] = node.y;
        return 2;
    }

    @Override
    public void setValues(Node node, int type, float[] values) {
        if (type == 2) {
            node.angle = values[0];
        } else {
            node.setPosition(values[0], values[1]);
        }
    }
}
