/*
 * Routes the app's ad calls to the Yandex Mobile Ads path when GameApplication.useYandexAds is
 * set, and otherwise to an AdMob path built on the AdQueueManager singleton. On the AdMob path,
 * load requests store the activity, unit id and callback on that shared manager and send its
 * refreshTask handler a message: 1000 for interstitials, 1001 for rewarded. Show calls poll a
 * ready ad off the matching queue, so each loaded ad is shown at most once. initAdUnitIds fills
 * the tag-to-unit-id map that those calls read, so it has to run first.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.adcolony.sdk.RewardedLoadCallback;
import com.applovin.impl.ks;
import com.facebook.share.internal.YandexInterstitialListener;
import com.facebook.RewardedAdListener;
import com.google.ads.mediation.RewardedShowCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lemon.is.md.yandex.YandexAdRegistry;
import com.lemon.is.md.yandex.YandexAds;
import com.norvarix.coloringbook.GameApplication;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.MobileAds;

import admob.AdMobInitListener;
import admob.LoadedAd;
import analytics.Analytics;
import ads.callbacks.AdCallback;
import ads.callbacks.RewardedCallbackHolder;
import holders.AdManagerHolder;
import ui.style.ConsentFailureListener;
import app.ads.queue.AdQueueManager;
import app.nativead.NativeAdHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class AdManager {
    /**
     * Maps tag to unit id; it is empty until initAdUnitIds runs, and a tag it never adds looks up
     * as null.
     */
    public static final HashMap adUnitIds = new HashMap();
    public static final String interstitialUnitId = "YOUR_ADMOB_SPLASH_UNIT_ID";

    public static IntCallback listener;
    public static int loadCount = 0;
    /**
     * Maps screen placement to a key of adUnitIds and is read by the canShow checks; an unmapped
     * placement gives null.
     */
    public static final HashMap placementMap = new HashMap();
    public static int showCount = 0;
    /**
     * Millisecond timestamp the interstitial cooldown counts from; while it stays 0 the gap is
     * decades long and the cooldown never blocks.
     */
    public static long ts = 0;
    public static final String yandexBannerId = "YOUR_YANDEX_AD_UNIT_ID_1";
    public static final String yandexInterstitialId = "YOUR_YANDEX_AD_UNIT_ID_2";

    /**
     * Applies the cooldown first, then requires a ready interstitial, then rejects VIP and
     * ads-removed users; all three must pass.
     */
    public static boolean canShowInterstitial(Context context, String str) {
        // at least 20 seconds must pass since ts
        if ((System.currentTimeMillis() - ts) / 1000 < 20) {
            return false;
        }
        String str2 = (String) placementMap.get(str);
        return isAdLoaded(str2) && !Analytics.isVip(context) && !Analytics.isAdsRemoved(context);
    }

    /**
     * Builds a fresh map on each call; LinkedHashMap keeps insertion order, so iteration yields
     * keys 1, 5, 2, 6, not sorted order.
     */
    public static LinkedHashMap getInterstitialIds() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("1", "YOUR_FACEBOOK_PLACEMENT_ID");
        linkedHashMap.put("5", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        linkedHashMap.put("2", "inters");
        linkedHashMap.put("6", "YOUR_INTERSTITIAL_PLACEMENT_ID");
        return linkedHashMap;
    }

    /**
     * Same ready, VIP and ads-removed checks as canShowInterstitial, without the 20-second
     * cooldown.
     */
    public static boolean canShowAd(Activity activity, String str) {
        return isAdLoaded((String) placementMap.get(str)) && !Analytics.isVip(activity) && !Analytics.isAdsRemoved(activity);
    }

    /**
     * True when at least one rewarded ad waits in the active network's queue, either Yandex
     * rewardedQueue or AdQueueManager.readyRewarded.
     */
    public static boolean hasAdsLoaded(String tag) {
        if (GameApplication.useYandexAds) {
            return !YandexAds.rewardedQueue.isEmpty();
        }
        AdQueueManager instance = AdQueueManager.getInstance();
        return !instance.readyRewarded.isEmpty();
    }

    /**
     * Must run before requestInterstitial, loadBanner or the AdMob branch of showRewardedAd, which
     * all read adUnitIds; calling it again only overwrites the same entries.
     */
    public static void initAdUnitIds() {
        HashMap hashMap = adUnitIds;
        String str = interstitialUnitId;
        hashMap.put("splash", str);
        hashMap.put("enter", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        hashMap.put("exit", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        hashMap.put("finish", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        hashMap.put("ad_inter_others", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        hashMap.put("ad_inter_bench", "YOUR_ADMOB_BENCH_INTERSTITIAL_UNIT_ID");
        // hint1, hint3 and bucket share one rewarded unit id, and the five tags below share
        // another.
        hashMap.put("hint1", "YOUR_ADMOB_REWARDED_UNIT_ID_1");
        hashMap.put("hint3", "YOUR_ADMOB_REWARDED_UNIT_ID_1");
        hashMap.put("bucket", "YOUR_ADMOB_REWARDED_UNIT_ID_1");
        hashMap.put("list_unlock_1", "YOUR_ADMOB_REWARDED_UNIT_ID_2");
        hashMap.put("list_unlock_daily_1", "YOUR_ADMOB_REWARDED_UNIT_ID_2");
        hashMap.put("no_water", "YOUR_ADMOB_REWARDED_UNIT_ID_2");
        hashMap.put("double_claim", "YOUR_ADMOB_REWARDED_UNIT_ID_2");
        hashMap.put("free_diamond", "YOUR_ADMOB_REWARDED_UNIT_ID_2");
        HashMap hashMap2 = placementMap;
        hashMap2.put("enter", "ad_inter_others");
        hashMap2.put("exit", "ad_inter_others");
        hashMap2.put("finish", "ad_inter_others");
        hashMap2.put("ad_inter_bench", "ad_inter_bench");
        // Unlike the other placement entries, splash maps straight to the unit id string rather
        // than to a tag.
        hashMap2.put("splash", str);
    }

    public static void initAds(Activity activity) {
        // The Yandex path initializes the SDK, puts its unit ids and type codes into
        // YandexAdRegistry.adUnitTypes, and starts one load per id; the other path only
        // initializes AdMob.
        if (GameApplication.useYandexAds) {
            MobileAds.initialize(activity.getApplication(), new ConsentFailureListener(12));
            HashMap hashMap = new HashMap();
            ks.p(1, hashMap, "YOUR_YANDEX_AD_UNIT_ID_3", 2, "YOUR_YANDEX_AD_UNIT_ID_4");
            hashMap.put("YOUR_YANDEX_AD_UNIT_ID_5", 3);
            YandexAdRegistry.adUnitTypes.putAll(hashMap);
            for (String str : (Set<String>) hashMap.keySet()) {
                YandexAds.loadAd(activity, str, null);
            }
            return;
        }
        // No ads load here; loads come later through requestInterstitial, loadBanner and
        // showNativeAd.
        com.google.android.gms.ads.MobileAds.initialize(activity, new AdMobInitListener());
    }

    /**
     * Checks only whether the active network holds any ready interstitial, in Yandex
     * interstitialQueue or AdQueueManager.readyInterstitials.
     */
    public static boolean isAdLoaded(String adKey) {
        if (GameApplication.useYandexAds) {
            return !YandexAds.interstitialQueue.isEmpty();
        }
        AdQueueManager instance = AdQueueManager.getInstance();
        return !instance.readyInterstitials.isEmpty();
    }

    /**
     * Skipped for VIP, when the user is ad-free, or when Yandex is active.
     */
    public static void requestInterstitial(Activity activity, IntCallback intCallback, String tag, LinkedHashMap params, boolean retry) {
        if (!Analytics.isVip(activity) && !Analytics.isAdsRemoved(activity) && !GameApplication.useYandexAds) {
            AdQueueManager instance = AdQueueManager.getInstance();
            // A tag missing from adUnitIds yields null here, and that null is stored as the
            // placement id.
            String unitId = (String) adUnitIds.get(tag);
            AdCallback adCallback = new AdCallback(activity, intCallback, tag, params, retry);
            if (activity == null) {
                instance.getClass();
                return;
            }
            // The manager holds one pending interstitial request; each call overwrites activity,
            // placement id and callback, so only the latest request is kept.
            instance.activity = activity;
            instance.placementId = unitId;
            instance.interstitialCallback = adCallback;
            instance.refreshTask.sendEmptyMessageDelayed(1000, 0);
        }
    }

    /**
     * Schedules a rewarded load: a Yandex rewarded load with the interstitial id, or message 1001
     * on the queue manager. Only VIP is checked here, not ad-free status.
     */
    public static void loadBanner(int delay, Activity activity, String tag, boolean retry) {
        if (!Analytics.isVip(activity)) {
            if (GameApplication.useYandexAds) {
                YandexAds.loadRewardedAd(activity, yandexInterstitialId, null);
                return;
            }
            AdQueueManager instance = AdQueueManager.getInstance();
            // An unknown tag gives a null unit id, which is stored as rewardedPlacementId.
            String unitId = (String) adUnitIds.get(tag);
            RewardedLoadCallback callback = new RewardedLoadCallback();
            callback.tag = tag;
            callback.retry = retry;
            callback.activity = activity;
            callback.delay = delay;
            if (activity == null) {
                instance.getClass();
                return;
            }
            // As with interstitials, these single fields are overwritten by each call, so the
            // newest rewarded request replaces any pending one.
            instance.pendingActivity = activity;
            instance.rewardedCallback = callback;
            instance.rewardedPlacementId = unitId;
            // delay is both stored on the request object and passed as the message delay.
            instance.refreshTask.sendEmptyMessageDelayed(1001, delay);
        }
    }

    /**
     * Does no cooldown, VIP or ads-removed check itself; canShowInterstitial holds those.
     */
    public static void showInterstitial(Activity activity, String placement, IntCallback intCallback) {
        // Stored before either path runs, replacing any earlier callback even when no ad ends up
        // shown.
        listener = intCallback;
        if (GameApplication.useYandexAds) {
            YandexAds.showInterstitial(activity, new YandexInterstitialListener(22));
            return;
        }
        AdQueueManager instance = AdQueueManager.getInstance();
        // With an empty queue nothing is shown and intCallback is not called from here.
        if (!instance.readyInterstitials.isEmpty()) {
            // poll removes the entry, so an entry whose interstitialAd is null is dropped without
            // showing anything.
            InterstitialAd interstitialAd = ((LoadedAd) instance.readyInterstitials.poll()).interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
        }
    }

    /**
     * Fills the layout with one ad: it is hidden for VIP or ads-removed users, gets a queued
     * Yandex banner, or gets a queued AdMob native ad followed by a new native load.
     */
    public static void showNativeAd(Activity activity, LinearLayout linearLayout) {
        if (linearLayout == null) {
            return;
        }
        if (Analytics.isVip(activity) || Analytics.isAdsRemoved(activity)) {
            // The slot takes no space.
            linearLayout.setVisibility(View.GONE);
        } else if (GameApplication.useYandexAds) {
            LinkedBlockingDeque bannerQueue = YandexAds.bannerQueue;
            // An empty banner queue leaves the layout untouched, keeping whatever it showed
            // before.
            if (!bannerQueue.isEmpty()) {
                BannerAdView bannerAdView = (BannerAdView) bannerQueue.poll();
                if (bannerAdView != null) {
                    bannerAdView.setBannerAdEventListener(new AdManagerHolder((Object) null, 19));
                    linearLayout.removeAllViews();
                    // Old views are cleared so only this banner remains.
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.addView(bannerAdView);
                }
            }
        } else {
            // The holder is created on first use and reused by later calls.
            if (AdManagerHolder.instance == null) {
                AdManagerHolder.instance = new AdManagerHolder(17);
            }
            AdManagerHolder adManagerHolder = AdManagerHolder.instance;
            if (!((NativeAdHelper) adManagerHolder.delegate).queue.isEmpty()) {
                LinkedBlockingQueue linkedBlockingQueue = ((NativeAdHelper) adManagerHolder.delegate).queue;
                try {
                    if (!linkedBlockingQueue.isEmpty()) {
                        NativeAdHelper.showNativeAd(linearLayout, (NativeAd) linkedBlockingQueue.poll());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((NativeAdHelper) adManagerHolder.delegate).loadNativeAd(activity, linearLayout, "YOUR_ADMOB_NATIVE_UNIT_ID");
        }
    }

    /**
     * Shows one queued rewarded ad and reports any failure through listeners built on
     * errorCallback, with code -1 and a message.
     */
    public static void showRewardedAd(Activity activity, String placement, ErrorCallback errorCallback) {
        if (GameApplication.useYandexAds) {
            RewardedAdListener rewardedListener = new RewardedAdListener(24, errorCallback, placement, activity);
            LinkedBlockingDeque rewardedQueue = YandexAds.rewardedQueue;
            if (rewardedQueue.isEmpty()) {
                // An empty Yandex queue fails at once with -1 and "No loaded ad".
                rewardedListener.onAdError(-1, "No loaded ad");
                return;
            }
            // The shared reward flag is cleared before each show, so it starts false for this ad.
            YandexAds.rewardGranted = false;
            com.yandex.mobile.ads.rewarded.RewardedAd rewardedAd = (com.yandex.mobile.ads.rewarded.RewardedAd) rewardedQueue.poll();
            // poll can still return null if the queue was emptied after the check, which ends in
            // "Ad not loaded".
            if (rewardedAd != null) {
                rewardedAd.setAdEventListener(new RewardedAdListener(21, rewardedListener, activity, rewardedAd));
                rewardedAd.show(activity);
                return;
            }
            rewardedListener.onAdError(-1, "Ad not loaded");
            return;
        }
        // The unit id is stored on the holder and used in the no-ad message; an unknown placement
        // makes it null.
        String unitId = (String) adUnitIds.get(placement);
        AdQueueManager instance = AdQueueManager.getInstance();
        RewardedCallbackHolder rewardedCallbackHolder = new RewardedCallbackHolder();
        rewardedCallbackHolder.callback = errorCallback;
        rewardedCallbackHolder.unitId = unitId;
        rewardedCallbackHolder.placement = placement;
        rewardedCallbackHolder.activity = activity;
        if (!instance.readyRewarded.isEmpty()) {
            // The ad leaves the queue before the activity and ad checks, so on either error it is
            // not put back.
            LoadedAd loadedAd = (LoadedAd) instance.readyRewarded.poll();
            loadedAd.rewardGranted = false;
            RewardedAd rewardedAd2 = loadedAd.rewardedAd;
            // A null activity is reported first, so when both are null the message names the
            // activity.
            if (rewardedAd2 == null || activity == null) {
                if (activity == null) {
                    rewardedCallbackHolder.onAdError(-1, "MediationAdMob:activity is null");
                } else if (rewardedAd2 == null) {
                    rewardedCallbackHolder.onAdError(-1, "MediationAdMob:adRewardLoader is null");
                } else {
                    rewardedCallbackHolder.onAdError(-1, "MediationAdMob:others");
                }
            } else {
                rewardedAd2.setFullScreenContentCallback(new RewardedShowCallback(loadedAd, rewardedCallbackHolder));
                loadedAd.rewardedAd.show(activity, new AdManagerHolder(loadedAd, 16));
            }
            return;
        }
        // For example, placement hint1 with an empty queue reports "no " followed by hint1's
        // rewarded unit id, and an unmapped placement reports "no null".
        rewardedCallbackHolder.onAdError(-1, "no " + unitId);
    }
}
