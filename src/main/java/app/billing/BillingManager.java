package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

public final class BillingManager {

    public static BillingManager instance;

    public Context context;

    public String sku;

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
}
