package listeners;

/**
 * Told when a finished colour has played its animation and may leave the colour strip.
 */
public interface DismissCallback {
    void onColorPickFinished(String color);
}
