package purchase;

/**
 * Hears that the shop dialog was left.
 */
public interface PurchaseListener {
    void onExit();
}
