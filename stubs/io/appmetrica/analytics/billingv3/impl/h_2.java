// Stand-in for AppMetrica's details-done step (AppMetrica not served): stores the history once the SKU details are sent.
package io.appmetrica.analytics.billingv3.impl;

import java.util.Map;
import java.util.concurrent.Callable;

final class h_2 implements Callable<Void> {
    private final g_2 listener;
    private final Map fromHistory;
    private final Map toUpdate;

    h_2(g_2 listener, Map fromHistory, Map toUpdate) {
        this.listener = listener;
        this.fromHistory = fromHistory;
        this.toUpdate = toUpdate;
    }

    @Override
    public Void call() {
        listener.a(fromHistory, toUpdate);
        return null;
    }
}
