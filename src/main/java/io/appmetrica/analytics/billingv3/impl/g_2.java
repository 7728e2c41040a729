/*
 * Handles a purchase history response for one product type. History records become BillingInfo
 * entries, and the update policy picks the ones needing fresh details. Those go to a SKU details
 * query whose k_2 listener is given h_2 as its completion callable; when nothing needs updating,
 * the history is stored at once. Callbacks arrive on the UI thread and move to the callback
 * executor, the query runs on the worker executor, and the shared e_2 tracker holds each listener
 * from registration until its callback is handled.
 */
package io.appmetrica.analytics.billingv3.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetailsParams;

import io.appmetrica.analytics.billinginterface.internal.BillingInfo;
import io.appmetrica.analytics.billinginterface.internal.config.BillingConfig;
import io.appmetrica.analytics.billinginterface.internal.library.UtilsProvider;
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager;
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable;
import io.appmetrica.analytics.coreutils.internal.time.SystemTimeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

final class g_2 implements PurchaseHistoryResponseListener {
    @NonNull
    private final BillingConfig a;
    @NonNull
    private final Executor b;
    @NonNull
    private final Executor c;
    @NonNull
    private final BillingClient d;
    @NonNull
    private final UtilsProvider e;
    /**
     * Product type string, used as the SKU query type and, when "inapp", for the first-check
     * marker.
     */
    @NonNull
    private final String f;
    @NonNull
    private final e_2 g;
    @NonNull
    private final SystemTimeProvider h;

    @Override
    @UiThread
    public final void onPurchaseHistoryResponse(
            @NonNull final BillingResult result,
            @Nullable final List<PurchaseHistoryRecord> records
    ) {
        // The tracker entry is removed only after processing returns without throwing, so an error
        // response still clears it.
        this.b.execute(new SafeRunnable() {
            @Override
            public void runSafety() {
                g_2.a(g_2.this, result, records);
                g_2.a(g_2.this).b(g_2.this);
            }
        });
    }

    public static void a(g_2 listener, BillingResult result, List purchaseHistoryRecordList) {
        // Response code 0 is BillingResponseCode.OK; any other code or a null list ends here
        // without storing anything.
        if (result.getResponseCode() == 0 && purchaseHistoryRecordList != null) {
            Map billingInfoFromHistory = new HashMap();
            Iterator iterator = purchaseHistoryRecordList.iterator();
            while (iterator.hasNext()) {
                PurchaseHistoryRecord info = (PurchaseHistoryRecord) iterator.next();
                // Only the first SKU of each record is kept, and sendTime starts at 0; records
                // sharing a SKU overwrite earlier ones in the map.
                BillingInfo billingInfo = new BillingInfo(f_2.a(listener.f), info.getSkus().get(0), info.getPurchaseToken(), info.getPurchaseTime(), 0L);
                billingInfoFromHistory.put(billingInfo.sku, billingInfo);
            }

            Map billingInfoToUpdate = listener.e.getUpdatePolicy().getBillingInfoToUpdate(listener.a, billingInfoFromHistory, listener.e.getBillingInfoManager());
            if (billingInfoToUpdate.isEmpty()) {
                listener.a(billingInfoFromHistory, billingInfoToUpdate);
            } else {
                h_2 onComplete = new h_2(listener, billingInfoFromHistory, billingInfoToUpdate);
                SkuDetailsParams skuDetailsParams = SkuDetailsParams
                        .newBuilder()
                        .setType(listener.f)
                        .setSkusList(new ArrayList(billingInfoToUpdate.keySet()))
                        .build();
                String productType = listener.f;
                Executor callbackExecutor = listener.b;
                BillingClient billingClient = listener.d;
                UtilsProvider utilsProvider = listener.e;
                e_2 taskTracker = listener.g;
                k_2 skuDetailsListener = new k_2(productType, callbackExecutor, billingClient, utilsProvider, onComplete, billingInfoToUpdate, taskTracker);
                // Registered before this listener removes itself from the tracker, so the set
                // never empties while the SKU query is outstanding.
                taskTracker.a(skuDetailsListener);
                listener.c.execute(new i_2(listener, skuDetailsParams, skuDetailsListener));
            }
        }
    }

    public static e_2 a(g_2 listener) {
        return listener.g;
    }

    @VisibleForTesting
    public final void a(@NonNull Map<String, BillingInfo> billingInfoFromHistory, @NonNull Map<String, BillingInfo> billingInfoToUpdate) {
        BillingInfoManager manager = this.e.getBillingInfoManager();
        long now = this.h.currentTimeMillis();
        Iterator iterator = billingInfoFromHistory.values().iterator();

        while (iterator.hasNext()) {
            BillingInfo newInfo = (BillingInfo) iterator.next();
            if (billingInfoToUpdate.containsKey(newInfo.sku)) {
                newInfo.sendTime = now;
            } else {
                BillingInfo oldInfo = manager.get(newInfo.sku);
                if (oldInfo != null) {
                    newInfo.sendTime = oldInfo.sendTime;
                }
            }
        }

        manager.update(billingInfoFromHistory);
        // The first-check marker is set only once and only for the "inapp" type.
        if (!manager.isFirstInappCheckOccurred() && "inapp".equals(this.f)) {
            manager.markFirstInappCheckOccurred();
        }

    }

    @VisibleForTesting
    public g_2(
            @NonNull BillingConfig config,
            @NonNull Executor callbackExecutor,
            @NonNull Executor workerExecutor,
            @NonNull BillingClient billingClient,
            @NonNull UtilsProvider utilsProvider,
            @NonNull String billingType,
            @NonNull e_2 taskTracker,
            @NonNull SystemTimeProvider timeProvider
    ) {
        this.a = config;
        this.b = callbackExecutor;
        this.c = workerExecutor;
        this.d = billingClient;
        this.e = utilsProvider;
        this.f = billingType;
        this.g = taskTracker;
        this.h = timeProvider;
    }

    public static BillingClient b(g_2 listener) {
        return listener.d;
    }

    public static Executor c(g_2 listener) {
        return listener.b;
    }
}
