package com.facebook.share.internal;

import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import ads.manager.AdManager;
import ads.manager.IntCallback;

/**
 * Kind 22: the listener of a Yandex interstitial shown by AdManager. Its close tells AdManager's
 * current listener status 1, once, and records the show time, as an AdMob close does.
 */
public final class YandexInterstitialListener implements InterstitialAdEventListener {
    public final int kind;

    public YandexInterstitialListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
        IntCallback listener = AdManager.listener;
        if (listener != null) {
            listener.onAdStatus(1);
            AdManager.ts = System.currentTimeMillis();
            AdManager.listener = null;
        }
    }
}
