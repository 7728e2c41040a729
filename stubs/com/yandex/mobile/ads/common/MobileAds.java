// Stand-in for Yandex Mobile Ads' MobileAds (com.yandex.android:mobileads not served): initialization completes at once.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
