package touch;

/**
 * The one action behind a bound view: a button of a dialog, a game tool or a shop row.
 */
public interface AdLoadCallback {
    void onAction();
}
