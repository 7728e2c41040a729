/*
 * Shared between g_2 and k_2, which add a listener before starting a query and remove themselves
 * once their callback has been handled. The static a exposes the billing client.
 */
package io.appmetrica.analytics.billingv3.impl;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;

// Tracks pending tasks; once the last one is removed, d_2 is posted to the handler
final class e_2 {
    @NonNull
    private final BillingClient b;
    @NonNull
    private final Handler a;
    private final HashSet c;

    public e_2(@NonNull BillingClient billingClient) {
        // Defaults to a main-looper handler, so d_2 runs on the main thread.
        this(billingClient, new Handler(Looper.getMainLooper()));
    }

    public static BillingClient a(e_2 tracker) {
        return tracker.b;
    }

    public e_2(@NonNull BillingClient billingClient, @NonNull Handler handler) {
        this.b = billingClient;
        this.c = new HashSet();
        this.a = handler;
    }

    @WorkerThread
    public final void a(@NonNull Object pendingTask) {
        this.c.add(pendingTask);
    }

    @WorkerThread
    public final void b(@NonNull Object pendingTask) {
        this.c.remove(pendingTask);
        // Posts on every removal that leaves the set empty, including removing an object that was
        // never added.
        if (this.c.size() == 0) {
            this.a.post(new d_2(this));
        }

    }
}
