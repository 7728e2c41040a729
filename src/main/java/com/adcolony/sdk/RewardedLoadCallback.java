package com.adcolony.sdk;

import android.app.Activity;

import com.lemon.is.ad.IAdCaller;

import ads.manager.AdManager;

/**
 * The load callback of one rewarded request (AdManager.loadBanner): its tag, retry, delay
 * and activity. A loaded ad is already queued; a failed load is requested again while retry is
 * on, up to AdManager.loadCount 10 for all tags, as AdCallback does for interstitials.
 */
public final class RewardedLoadCallback implements IAdCaller {
    public String tag;
    public boolean retry;
    public int delay;
    public Activity activity;

    @Override
    public void onAdSuccess() {
    }

    @Override
    public void onAdCompleted(int status) {
    }

    @Override
    public void onAdError(int code, String message) {
        if (retry && AdManager.loadCount <= 10) {
            AdManager.loadCount++;
            AdManager.loadBanner(delay, activity, tag, true);
        }
    }
}
