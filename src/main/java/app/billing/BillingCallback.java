/*
 * Reports billing outcomes to one UI listener: errors, launched flows, acknowledge or consume
 * results, purchase updates and loaded details.
 */
package app.billing;

import java.util.List;

public interface BillingCallback {

    void onError(String errorMessage);

    void onFlowLaunched(int result);

    void onPurchaseAcknowledged(int result, String sku);

    void onPurchasesUpdated(int result);

    void onSkuDetailsLoaded(List list);
}
