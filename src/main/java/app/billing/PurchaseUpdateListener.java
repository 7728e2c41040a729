/*
 * Receives every purchase update from the billing client and finishes each purchase. After telling
 * the manager's listener the response code, it walks a successful batch one purchase at a time.
 * The vip product is acknowledged and anything else is consumed, each through its own
 * PurchaseResponseListener. A code-7 answer instead passes the manager's stored sku to g_2.a().b.
 */
package app.billing;

import android.content.Context;

import com.adcolony.sdk.g_2;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        BillingManager manager = this.manager;
        BillingCallback callback = manager.listener;
        if (callback != null) {
            // The listener hears the code on every update, before any purchase is handled.
            callback.onPurchasesUpdated(responseCode);
        }
        // Code 0 is BillingResponseCode.OK; an OK answer with a null list handles nothing.
        if (responseCode == 0 && purchases != null) {
            Iterator<Purchase> it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                // The "vip" product is acknowledged; every other product is consumed.
                if ("vip".equals(purchase.getSkus().get(0))) {
                    // Purchase state 1 is PurchaseState.PURCHASED; pending or already acknowledged
                    // vip purchases are skipped, so repeated updates never acknowledge twice.
                    if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build();
                        PurchaseResponseListener purchaseListener = new PurchaseResponseListener(manager, purchase);
                        manager.billingClient.acknowledgePurchase(params, purchaseListener);
                    }
                } else {
                    // Consumed whatever its purchase state; a consumed product can be bought
                    // again.
                    ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    PurchaseResponseListener purchaseListener = new PurchaseResponseListener(manager, purchase);
                    manager.billingClient.consumeAsync(params, purchaseListener);
                }
            }
        } else if (responseCode == 7) {
            Context context = manager.context;
            if (context != null) {
                String str = manager.sku;
                if (str != null) {
                    g_2.a().b(context, str);
                }
            }
        }
    }
}
