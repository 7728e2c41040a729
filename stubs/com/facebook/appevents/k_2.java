// Stand-in for the Facebook SDK's per-app event logger holder (obfuscated; facebook-core 16.3.0 is served, but its logger needs an initialised SDK with an app id and sends events off the device): one logger per process.
package com.facebook.appevents;

import android.content.Context;

public class k_2 {
    private static k_2 instance;

    public final l_2 a = new l_2();

    public static synchronized k_2 b(Context context) {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }
}
