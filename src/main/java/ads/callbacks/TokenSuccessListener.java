/*
 * Handles two kinds of task result for the messaging object. Kind 1 receives a SyncRunner and may
 * start an immediate sync. Other kinds receive a CloudMessage, pass its intent on and request the
 * next proxied notification data. That request registers a new kind 2 listener, so the chain
 * continues until a null result arrives.
 */
package ads.callbacks;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenSuccessListener implements OnSuccessListener
{

        public final int kind;

        public final FirebaseMessaging messaging;

        public TokenSuccessListener(FirebaseMessaging messaging, int kind) {
            this.kind = kind;
            this.messaging = messaging;
        }

        @Override
        public final void onSuccess(Object result) {
            switch (this.kind) {
                case 1:
                    SyncRunner syncRunner = (SyncRunner) result;
                    FirebaseMessaging firebaseMessaging = this.messaging;
                    boolean autoInit = firebaseMessaging.e.b();
                    if (autoInit && syncRunner.store.peek() != null) {
                        boolean syncing;
                        // syncing is read under the runner's lock, but scheduleSync is called
                        // after the lock is released.
                        synchronized (syncRunner) {
                            syncing = syncRunner.syncing;
                        }
                        if (!syncing) {
                            // A delay of 0 asks for the sync right away. Nothing is scheduled when
                            // the store is empty or a sync is already running.
                            syncRunner.scheduleSync(0L);
                        }
                        return;
                    }
                    return;
                default:
                    CloudMessage cloudMessage = (CloudMessage) result;
                    FirebaseMessaging firebaseMessaging2 = this.messaging;
                    firebaseMessaging2.getClass();
                    if (cloudMessage != null) {
                        com.facebook.appevents.ml.f_2.j0(cloudMessage.getIntent());
                        Task proxiedNotificationData = ((Rpc) firebaseMessaging2.c.d).getProxiedNotificationData();
                        TokenSuccessListener listener = new TokenSuccessListener(firebaseMessaging2, 2);
                        proxiedNotificationData.addOnSuccessListener(firebaseMessaging2.f, listener);
                        return;
                    }
                    return;
            }
        }

}
