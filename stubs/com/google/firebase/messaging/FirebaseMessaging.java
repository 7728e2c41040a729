// Stand-in for Firebase Cloud Messaging (firebase-messaging not served): a topic subscription succeeds at once; no messages arrive here.
package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.content.Context;

import java.util.concurrent.Executor;

import core.AppState;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The Firebase app this messaging belongs to. */
    public AppState a;
    /** Auto-init: b() tells whether it is on (always, here). */
    public final AutoInit e = new AutoInit();
    /** The channel to the push service; c.d, its Rpc, is absent, as no service is reached here. */
    public final Channel c = new Channel();
    /** Runs follow-up work in the caller's thread. */
    public final Executor f = Runnable::run;
    /** The app's context. */
    public Context b;
    /** Whether a token sync is scheduled or running. */
    public boolean j;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    /** The stored token, without starting a sync: none is ever fetched here. */
    public Object d() {
        return null;
    }

    /** Whether the token needs fetching again: a missing one does. */
    public boolean g(Object token) {
        return token == null;
    }

    /** Schedules a token sync after the delay; no service is reached here, so it is only marked. */
    public synchronized void f(long delaySeconds) {
        j = true;
    }

    /** Whether notifications are delegated to the Play services proxy: not here. */
    public boolean e() {
        return false;
    }

    public static class AutoInit {
        public boolean b() {
            return true;
        }
    }

    public static class Channel {
        public Rpc d;
    }
}
