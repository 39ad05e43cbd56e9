package aurelienribon.tweenengine;

import com.hlgames.lib.Easing;
import com.hlgames.lib.scene.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Tween library stand-in, under the packed names the game calls: a tween on engine time. Type 0
 * moves its node to a(x, y), type 2 turns it to c(angle); when done it calls its k callback.
 */
public class g {
    private static final List<g> running = new ArrayList<>();
    private Node target;
    private int type;
    private float duration;
    private float time;
    private float fromX, fromY, fromAngle, toX, toY, toAngle;
    private k callback;

    /** Starts a tween of that type on the node. */
    public static g a(Node target, int type, float duration) {
        g tween = new g();
        tween.target = target;
        tween.type = type;
        tween.duration = duration;
        tween.fromX = tween.toX = target.x;
        tween.fromY = tween.toY = target.y;
        tween.fromAngle = tween.toAngle = target.angle;
        running.add(tween);
        return tween;
    }

    public g a(float x, float y) {
        toX = x;
        toY = y;
        return this;
    }

    public g c(float angle) {
        toAngle = angle;
        return this;
    }

    public g a(Easing easing) {
        return this;
    }

    public g a(k callback) {
        this.callback = callback;
        return this;
    }

    /** Runs engine time on every tween. */
    public static void update(float seconds) {
        for (g tween : new ArrayList<>(running)) {
            tween.time += seconds;
            boolean finished = tween.time >= tween.duration - 0.0001F;
            float done = finished ? 1 : tween.time / tween.duration;
            if (tween.type == 0) {
                tween.target.setPosition(finished ? tween.toX : tween.fromX + (tween.toX - tween.fromX) * done,
                        finished ? tween.toY : tween.fromY + (tween.toY - tween.fromY) * done);
            } else if (tween.type == 2) {
                tween.target.angle = finished ? tween.toAngle : tween.fromAngle + (tween.toAngle - tween.fromAngle) * done;
            }
            if (finished) {
                running.remove(tween);
                if (tween.callback != null) {
                    tween.callback.a();
                }
            }
        }
    }

    /** Stops every tween (the engine starts anew). */
    public static void killAll() {
        running.clear();
    }
}
