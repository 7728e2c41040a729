package listeners;

/**
 * Told when the last region of a colour is painted, with that colour.
 */
public interface ColorPaintFinishedListener {
    void onColorFinished(String color);
}
