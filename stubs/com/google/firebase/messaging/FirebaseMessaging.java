// Stand-in for Firebase Cloud Messaging (firebase-messaging not served): a topic subscription succeeds at once; no messages arrive here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import core.AppState;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The Firebase app this messaging belongs to. */
    public AppState a;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
