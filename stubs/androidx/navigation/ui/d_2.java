// Stand-in for an FCM internal under an obfuscated name: once the proxy accepted the retention setting, it is stored in the messaging preferences.
package androidx.navigation.ui;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class d_2 implements OnSuccessListener<Object> {
    private final Context context;
    private final boolean retain;

    public d_2(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public void onSuccess(Object result) {
        com.facebook.share.internal.k_2.messagingPreferences(context).edit().putBoolean("proxy_retention", retain).apply();
    }
}
