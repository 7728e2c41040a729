// Stand-in for AppMetrica's drained-tracker task (AppMetrica not served): once no query is pending, the billing connection ends.
package io.appmetrica.analytics.billingv3.impl;

final class d_2 implements Runnable {
    private final e_2 tracker;

    d_2(e_2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        e_2.a(tracker).endConnection();
    }
}
