/*
 * Handles a SKU details response for the SKUs whose BillingInfo needs refreshing. Each returned
 * SkuDetails is joined with its stored BillingInfo and with any current purchase of the same SKU
 * to build ProductInfo records. These are sent through the utils provider's billing info sender,
 * and then the completion callable runs. Callbacks come in on the UI thread and are handed to the
 * callback executor, where the purchases query runs synchronously; the listener then removes
 * itself from the e_2 tracker that g_2 registered it with.
 */
package io.appmetrica.analytics.billingv3.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.appmetrica.analytics.billinginterface.internal.BillingInfo;
import io.appmetrica.analytics.billinginterface.internal.Period;
import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.billinginterface.internal.library.UtilsProvider;
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

final class k_2 implements SkuDetailsResponseListener {
    @NonNull
    private final String a;
    @NonNull
    private final Executor b;
    @NonNull
    private final BillingClient c;
    @NonNull
    private final UtilsProvider d;
    @NonNull
    private final Callable<Void> e;
    /**
     * BillingInfos keyed by SKU that the update policy selected; details for SKUs absent here are
     * skipped.
     */
    @NonNull
    private final Map<String, BillingInfo> f;
    @NonNull
    private final e_2 g;

    @Override
    @UiThread
    public final void onSkuDetailsResponse(
            @NonNull final BillingResult result,
            @Nullable final List<SkuDetails> skuDetails
    ) {
        this.b.execute(new SafeRunnable() {
            @Override
            public void runSafety() throws Throwable {
                k_2.a(k_2.this, result, skuDetails);
                // Removal is reached only if processing did not throw, and happens whether or not
                // anything was sent.
                k_2.a(k_2.this).b(k_2.this);
            }
        });
    }

    public static void a(k_2 listener, BillingResult result, List skuDetailsList) throws Throwable {
        // An error code, null list or empty list sends nothing and never calls the completion
        // callable.
        if (result.getResponseCode() == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            Map purchases = new HashMap();
            // Current purchases are keyed by their first SKU; if this query fails, every product
            // gets the no-purchase defaults below.
            Purchase.PurchasesResult purchasesResult = listener.c.queryPurchases(listener.a);
            List purchasesList = purchasesResult.getPurchasesList();
            if (purchasesResult.getResponseCode() == 0 && purchasesList != null) {
                Iterator iterator = purchasesList.iterator();

                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    purchases.put(purchase.getSkus().get(0), purchase);
                }
            }

            ArrayList productInfos = new ArrayList();
            Iterator iterator = skuDetailsList.iterator();

            while (iterator.hasNext()) {
                SkuDetails details = (SkuDetails) iterator.next();
                BillingInfo billingInfo = (BillingInfo) listener.f.get(details.getSku());
                Purchase purchase = (Purchase) purchases.get(details.getSku());
                if (billingInfo != null) {
                    // cycles is 1 when a free trial exists, else the introductory cycle count,
                    // with 0 when neither lookup yields a value.
                    int cycles;
                    if (details.getFreeTrialPeriod().isEmpty()) {
                        try {
                            cycles = details.getIntroductoryPriceCycles();
                        } catch (Throwable ignored) {
                            // Fall back to a reflective call if the direct call fails
                            try {
                                String cyclesStr = (String) details.getClass()
                                        .getMethod("getIntroductoryPriceCycles")
                                        .invoke(details);
                                if (cyclesStr != null) {
                                    cycles = Integer.parseInt(cyclesStr);
                                } else {
                                    cycles = 0;
                                }
                            } catch (Throwable ignored2) {
                                cycles = 0;
                            }
                        }
                    } else {
                        cycles = 1;
                    }
                    // Quantity is 1. A free trial sets the intro price to 0 and uses the trial
                    // period, e.g. trial "P1W" gives price 0, the period parsed from "P1W" and
                    // cycles 1; without a trial the introductory price, period and cycle count are
                    // used. Missing purchases give an empty signature, auto-renew false and "{}"
                    // JSON.
                    productInfos.add(new ProductInfo(
                            f_2.a(details.getType()),
                            details.getSku(),
                            1,
                            details.getPriceAmountMicros(),
                            details.getPriceCurrencyCode(),
                            details.getFreeTrialPeriod().isEmpty() ? details.getIntroductoryPriceAmountMicros() : 0L,
                            details.getFreeTrialPeriod().isEmpty() ? Period.parse(details.getIntroductoryPricePeriod()) : Period.parse(details.getFreeTrialPeriod()),
                            cycles,
                            Period.parse(details.getSubscriptionPeriod()),
                            purchase != null ? purchase.getSignature() : "",
                            billingInfo.purchaseToken,
                            billingInfo.purchaseTime,
                            purchase != null ? purchase.isAutoRenewing() : false,
                            purchase != null ? purchase.getOriginalJson() : "{}"
                    ));
                }
            }

            // Sent as one batch after every SKU is processed; the callable runs only after the
            // send returns.
            listener.d.getBillingInfoSender().sendInfo(productInfos);
            listener.e.call();
        }
    }

    public static e_2 a(k_2 listener) {
        return listener.g;
    }

    public k_2(
            @NonNull String productType,
            @NonNull Executor callbackExecutor,
            @NonNull BillingClient billingClient,
            @NonNull UtilsProvider utilsProvider,
            @NonNull Callable<Void> onComplete,
            @NonNull Map<String, BillingInfo> billingInfos,
            @NonNull e_2 taskTracker
    ) {
        this.a = productType;
        this.b = callbackExecutor;
        this.c = billingClient;
        this.d = utilsProvider;
        this.e = onComplete;
        this.f = billingInfos;
        this.g = taskTracker;
    }
}
