// Stand-in for AppMetrica's details query task (AppMetrica not served): asks the billing client for the SKU details.
package io.appmetrica.analytics.billingv3.impl;

import com.android.billingclient.api.SkuDetailsParams;

final class i_2 implements Runnable {
    private final g_2 listener;
    private final SkuDetailsParams params;
    private final k_2 detailsListener;

    i_2(g_2 listener, SkuDetailsParams params, k_2 detailsListener) {
        this.listener = listener;
        this.params = params;
        this.detailsListener = detailsListener;
    }

    @Override
    public void run() {
        g_2.b(listener).querySkuDetailsAsync(params, detailsListener);
    }
}
