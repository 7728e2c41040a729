/*
 * Runs in-app purchases on the Play Billing client through one shared manager. getInstance builds
 * it with a PurchaseUpdateListener, and init connects a client wired to that listener and fills
 * SkuDetailsCache for the skus of ExitDialog's shop items. The other billing classes read the
 * public context, sku, listener and billingClient fields, so callers must set these before the
 * callbacks that use them run.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.norvarix.coloringbook.item.ShopItem;

import java.util.ArrayList;
import java.util.List;

import shop.ExitDialog;
import store.SkuDetailsCache;

public final class BillingManager {

    /**
     * Filled by the first getInstance call; every later call returns this same object.
     */
    public static BillingManager instance;

    public Context context;

    public String sku;

    /**
     * Created once per manager and handed to the client in init, so every purchase update reaches
     * PurchaseUpdateListener with this manager.
     */
    public final PurchaseUpdateListener updateListener;

    public BillingCallback listener;

    public BillingClient billingClient;

    public BillingManager() {
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
        this.updateListener = purchaseUpdateListener;
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Creates the store client on first use, connects it and asks the store for the shop's skus,
     * whose details fill SkuDetailsCache for the shop rows. Where no store answers, the cache
     * stays empty and nothing can be bought.
     */
    public void init(Context context) {
        // Once a client exists, a later init does nothing, even with another context.
        if (billingClient != null) {
            return;
        }
        List<String> skus = new ArrayList<>();
        for (ShopItem item : ExitDialog.loadItems(context).getItems()) {
            skus.add(item.getSku());
        }
        billingClient = BillingClient.newBuilder(context).setListener(updateListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Code 0 is BillingResponseCode.OK; after any other setup result no details are
                // requested.
                if (result.getResponseCode() == 0) {
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType("inapp").build();
                    billingClient.querySkuDetailsAsync(params, (answer, list) -> {
                        // A null list keeps the previous cache contents, and the answer's response
                        // code is not checked.
                        if (list != null) {
                            SkuDetailsCache.getInstance().skuDetailsList = list;
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
