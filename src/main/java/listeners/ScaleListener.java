package listeners;

/**
 * Told the view's scale when a pinch ends. Listeners that only need the type leave it as is.
 */
public interface ScaleListener {
    default void onImageViewScale(float scale) {
    }
}
