package aurelienribon.tweenengine;

/** Tween library stand-in: the screen side's name for a tween. */
public class Tween extends g {
}
