package paint;

/**
 * Listener a colour swatch accepts for the end of its selection ring animation.
 */
public interface OnSelectedAnimationEndListener {
}
