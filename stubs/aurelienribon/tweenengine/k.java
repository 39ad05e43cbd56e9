package aurelienribon.tweenengine;

/** Tween library stand-in, under the packed names the game calls: a tween's end callback. */
public interface k {
    void a();
}
