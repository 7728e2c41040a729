// Stand-in for Yandex Mobile Ads' interstitial listener (not served): the events the stand-in ad reports.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdDismissed();
}
