package listeners;

/**
 * Told when a colour of the colour strip is picked, by the user's tap or by the strip itself
 * switching to the next colour.
 */
public interface ActionCallback {
    void onColorPicked(String color, int position, boolean byUser);
}
