package com.facebook;

import android.content.Context;

import com.lemon.is.md.yandex.YandexAds;
import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import ads.manager.ErrorCallback;
import ads.manager.PrefsHelper;
import app.paint.PaintClickListener;

/**
 * One class under several shapes; kind says what the three arguments are. 23: the rewarded ad that
 * unlocks a video picture of the list (PaintClickListener, picture id, category id); 24: the result
 * sink of a Yandex rewarded show (ErrorCallback, placement, Activity); 21: the Yandex rewarded ad's
 * listener (the kind-24 sink, Activity, RewardedAd); 16: a type registry's maps and config. The
 * Context form is the shared notification counter (notificationStats); the no-argument form is one
 * link (value, next) of an object's toString chain.
 */
public final class RewardedAdListener implements ErrorCallback, RewardedAdEventListener {
    public static RewardedAdListener notificationStats;

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public Object value;
    public RewardedAdListener next;

    public RewardedAdListener() {
        this(0, null, null, null);
    }

    public RewardedAdListener(Context context) {
        this(0, context, null, null);
    }

    public RewardedAdListener(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public RewardedAdListener(Object target, Object first, Object second, int kind) {
        this(kind, target, first, second);
    }

    /** The reminder's statistics hook, told each posted notification's type; this build keeps none. */
    public void recordNotification(int type) {
    }

    /**
     * Kind 23: a closed ad that paid its reward marks the picture as watched, which unlocks it for
     * good, and opens it.
     */
    @Override
    public void onAdError(int errorCode, int adType, String message) {
        if (errorCode == 1 && adType > 0) {
            PaintCategoryListAdapter adapter = (PaintCategoryListAdapter) ((PaintClickListener) target).target;
            String paintId = (String) first;
            String watched = PrefsHelper.getString(adapter.mContext, "sp:watch:video");
            PrefsHelper.putString(adapter.mContext, "sp:watch:video", (watched == null ? "" : watched) + "|" + paintId);
            adapter.goPaint(paintId, (String) second, true);
        }
    }

    /**
     * Kind 24: hands a show's outcome to the placement's callback; a closed show (1) carries
     * whether the reward was earned.
     */
    public void onAdError(int errorCode, String message) {
        int rewarded = errorCode == 1 && YandexAds.rewardGranted ? 1 : 0;
        ((ErrorCallback) target).onAdError(errorCode, rewarded, (String) first);
    }

    @Override
    public void onAdShown() {
    }

    /** Kind 21: the user earned the reward of the ad being shown. */
    @Override
    public void onRewarded(Reward reward) {
        YandexAds.rewardGranted = true;
    }

    /** Kind 21: the ad was closed; its sink reports the outcome. */
    @Override
    public void onAdDismissed() {
        ((RewardedAdListener) target).onAdError(1, "dismissed");
    }
}
