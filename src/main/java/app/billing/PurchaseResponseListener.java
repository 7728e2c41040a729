/*
 * Handles the store's answer after one purchase is acknowledged or consumed, using the manager and
 * purchase given at construction. On success, when the manager has a context, it passes that
 * context and the purchase's first sku to g_2.a().b. It then reports to the manager's listener
 * through onPurchaseAcknowledged, for both kinds of answer.
 */
package app.billing;

import com.adcolony.sdk.g_2;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

public final class PurchaseResponseListener implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    public final BillingManager manager;

    public final Purchase purchase;

    public PurchaseResponseListener(BillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        billingResult.getResponseCode();
        BillingManager manager = this.manager;
        BillingCallback callback = manager.listener;
        Purchase purchase = this.purchase;
        // Granted before the callbacks, so the receive dialog and the refreshed lists show it.
        if (billingResult.getResponseCode() == 0 && manager.context != null) {
            g_2.a().b(manager.context, (String) purchase.getSkus().get(0));
        }
        // Unlike a consume answer, an acknowledge answer reaches the listener whatever its
        // response code, so failures are reported too.
        if (callback != null) {
            callback.onPurchaseAcknowledged(billingResult.getResponseCode(), (String) purchase.getSkus().get(0));
        }
    }

    @Override // com.android.billingclient.api.ConsumeResponseListener
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        // A consume answer with a nonzero code reaches neither g_2 nor the listener.
        if (billingResult.getResponseCode() == 0) {
            BillingManager manager = this.manager;
            if (manager.context != null) {
                // Only the first sku is used; a purchase that holds several skus is passed on by
                // its first alone.
                g_2.a().b(manager.context, (String) purchase.getSkus().get(0));
            }
            if (manager.listener != null) {
                Purchase purchase = this.purchase;
                manager.listener.onPurchaseAcknowledged(billingResult.getResponseCode(), (String) purchase.getSkus().get(0));
            }
        }
    }
}
