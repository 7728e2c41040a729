// Stand-in for the ad proxy's Yandex loader (closed mediation SDK, not served): every load succeeds at once and queues the ad by its unit's kind.
package com.lemon.is.md.yandex;

import android.app.Activity;

import com.lemon.is.ad.IAdCaller;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.concurrent.LinkedBlockingDeque;

public class YandexAds {
    public static final LinkedBlockingDeque<RewardedAd> rewardedQueue = new LinkedBlockingDeque<>();
    public static final LinkedBlockingDeque<InterstitialAd> interstitialQueue = new LinkedBlockingDeque<>();
    public static final LinkedBlockingDeque<BannerAdView> bannerQueue = new LinkedBlockingDeque<>();
    /** Set by the rewarded listener when the user earned the reward of the ad being shown. */
    public static boolean rewardGranted;

    public static void loadAd(Activity activity, String unitId, IAdCaller caller) {
        Integer kind = YandexAdRegistry.adUnitTypes.get(unitId);
        if (kind != null && kind == 2) {
            loadRewardedAd(activity, unitId, caller);
        } else if (kind != null && kind == 3) {
            load(activity, unitId);
        } else {
            queue(interstitialQueue, new InterstitialAd(), caller);
        }
    }

    public static void loadRewardedAd(Activity activity, String unitId, IAdCaller caller) {
        queue(rewardedQueue, new RewardedAd(), caller);
    }

    public static void load(Activity activity, String unitId) {
        queue(bannerQueue, new BannerAdView(activity), null);
    }

    /** Shows the next queued interstitial, if any, reporting to listener. */
    public static void showInterstitial(Activity activity, InterstitialAdEventListener listener) {
        InterstitialAd ad = interstitialQueue.poll();
        if (ad != null) {
            AdCache.loadedAds.remove(ad);
            ad.setAdEventListener(listener);
            ad.show(activity);
        }
    }

    private static <T> void queue(LinkedBlockingDeque<T> queue, T ad, IAdCaller caller) {
        queue.add(ad);
        AdCache.loadedAds.add(ad);
        if (caller != null) {
            caller.onAdSuccess();
        }
    }
}
