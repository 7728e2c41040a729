// Stand-in for Yandex Mobile Ads' interstitial (not served): a show reports shown and closed.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        listener.onAdShown();
        listener.onAdDismissed();
    }
}
