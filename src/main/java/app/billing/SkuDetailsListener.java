/*
 * Starts the purchase flow once the store returns details for the requested sku. A null list
 * reports "code=" plus the response code through onError, and an empty list reports "sku is
 * empty". Otherwise the flow is launched on the stored activity, and its response code goes to
 * onFlowLaunched.
 */
package app.billing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {

    public final Activity activity;

    public final BillingManager owner;

    public SkuDetailsListener(BillingManager owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override // com.android.billingclient.api.SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        billingResult.getResponseCode();
        BillingManager manager = this.owner;
        // For example, response code 3 with no list gives onError("code=3"); without a listener
        // the failure goes unreported.
        if (skuDetailsList == null) {
            BillingCallback callback = manager.listener;
            if (callback != null) {
                callback.onError("code=" + billingResult.getResponseCode());
                return;
            }
            return;
        }
        String str = "sku is empty";
        if (skuDetailsList.isEmpty()) {
            BillingCallback callback2 = manager.listener;
            if (callback2 != null) {
                callback2.onError(str);
                return;
            }
            return;
        }
        // Only the first details entry is bought; any further entries are ignored.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails((SkuDetails) skuDetailsList.get(0)).build();
        // This code only tells whether the flow opened; the purchase itself arrives later through
        // PurchaseUpdateListener.
        int responseCode = manager.billingClient.launchBillingFlow(this.activity, flowParams).getResponseCode();
        BillingCallback callback3 = manager.listener;
        if (callback3 != null) {
            callback3.onFlowLaunched(responseCode);
        }
    }
}
