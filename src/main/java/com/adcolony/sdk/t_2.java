package com.adcolony.sdk;

import android.app.Activity;

import com.lemon.is.ad.IAdCaller;

import ads.manager.AdManager;

/**
 * The load callback of one rewarded request (AdManager.loadBanner): the tag b, retry c, delay d
 * and activity f. A loaded ad is already queued; a failed load is requested again while retry is
 * on, up to AdManager.loadCount 10 for all tags, as AdCallback does for interstitials.
 */
public final class t_2 implements IAdCaller {
    public String b;
    public boolean c;
    public int d;
    public Activity f;

    @Override
    public void onAdSuccess() {
    }

    @Override
    public void onAdCompleted(int status) {
    }

    @Override
    public void onAdError(int code, String message) {
        if (c && AdManager.loadCount <= 10) {
            AdManager.loadCount++;
            AdManager.loadBanner(d, f, b, true);
        }
    }
}
