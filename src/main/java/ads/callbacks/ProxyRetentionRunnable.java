/*
 * Runs one of two messaging background jobs, selected by kind. Kind 0 may call f(0L) after two
 * checks on the messaging object. Any other kind syncs the proxy-retention setting and starts
 * fetching proxied notification data, whose result goes to TokenSuccessListener kind 2 on the
 * executor f.
 */
package ads.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ProxyRetentionRunnable implements Runnable
{

    public final int kind;

    public final FirebaseMessaging messaging;

    public ProxyRetentionRunnable(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {
                FirebaseMessaging firebaseMessaging = this.messaging;
                if (firebaseMessaging.e.b() && firebaseMessaging.g(firebaseMessaging.d())) {
                    // j is read and f(0L) is called while holding the messaging object's lock, so
                    // no other code synchronized on that object can change j in between.
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.j) {
                            firebaseMessaging.f(0L);
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging2 = this.messaging;
                Context context = firebaseMessaging2.b;
                com.facebook.appevents.ml.g_2.initProxyNotification(context);
                boolean proxyEnabled = firebaseMessaging2.e();
                boolean isAtLeastQ = PlatformVersion.isAtLeastQ();
                // Below Android 10 the retention update is skipped entirely.
                if (isAtLeastQ) {
                    SharedPreferences preferences = com.facebook.share.internal.k_2.messagingPreferences(context);
                    // Only update the retention setting when the stored value is missing or differs
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != proxyEnabled) {
                        ((Rpc) firebaseMessaging2.c.d).setRetainProxiedNotifications(proxyEnabled)
                                .addOnSuccessListener(new androidx.arch.core.executor.a_2(26),
                                        new androidx.navigation.ui.d_2(context, proxyEnabled));
                    }
                }
                // e() is evaluated again here rather than reusing proxyEnabled, and this fetch
                // runs on every Android version.
                if (firebaseMessaging2.e()) {
                    Task proxiedNotificationData = ((Rpc) firebaseMessaging2.c.d).getProxiedNotificationData();
                    TokenSuccessListener listener = new TokenSuccessListener(firebaseMessaging2, 2);
                    proxiedNotificationData.addOnSuccessListener(firebaseMessaging2.f, listener);
                    return;
                }
                return;
            }
        }
    }
}
