package app.exit;

/**
 * Hears how the shop dialog closed: a result code (1 = an item was received, 0 = closed) and the
 * sku it concerns ("" when none).
 */
public interface ExitListener {
    void onReceived(int code, String sku);
}
