/*
 * Runs each ad placement end to end under Robolectric: the splash, enter and exit interstitials,
 * the hint, double-claim and watermark rewards, the finished screen's native ad, and the Yandex
 * path on a Russian network. Ad state lives in statics, so setUp empties AdManager's timestamp and
 * listener, the queue and holder singletons, and every Yandex queue and cache. tearDown clears the
 * cached region, the Yandex switch and the test store. AdManager.ts is the main thing observed: it
 * turns nonzero once an interstitial shows, and tests move it back by hand because idling the
 * looper does not advance the wall clock.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lemon.is.md.yandex.AdCache;
import com.lemon.is.md.yandex.YandexAds;
import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;
import com.norvarix.coloringbook.orm.TestStore;
import com.norvarix.coloringbook.orm.UserAssets;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.orm.UserRights;
import com.norvarix.coloringbook.orm.UserRightsBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.manager.AdManager;
import app.dialogs.DailyGiftDialog;
import app.dialogs.GiftClickListener;
import app.ads.queue.AdQueueManager;
import holders.AdManagerHolder;

/**
 * Each ad kind from its place in the app through AdManager and the ad stand-ins to its effect.
 */
@RunWith(AppTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // AdManager and its queues are static: each test starts as a fresh process would.
        AdManager.ts = 0;
        AdManager.listener = null;
        AdQueueManager.instance = null;
        AdManagerHolder.instance = null;
        YandexAds.interstitialQueue.clear();
        YandexAds.rewardedQueue.clear();
        YandexAds.bannerQueue.clear();
        AdCache.loadedAds.clear();
    }

    @After
    public void tearDown() {
        // PrefsHelper keeps its preferences across tests: the next start decides its region anew.
        ads.manager.PrefsHelper.putInt(RuntimeEnvironment.getApplication(), -1, "is_russia");
        // app.onCreate turns this switch on for a Russian network; resetting it here keeps the
        // next test on the default ad path.
        GameApplication.useYandexAds = false;
        TestStore.close();
    }

    /**
     * Advances the main looper's clock by millis in 100 ms steps, running whatever falls due in
     * each step. Any value under 100 still makes one step, and 4000 makes 40 steps.
     */
    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Launches the app and waits out the splash. */
    private static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible before the idling
        // begins.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(4000);
        return activity;
    }

    /** Opens picture c4ca41 and waits for the page and the screen's ad jobs. */
    private static GameActivity openGame() throws Exception {
        GameActivity activity = GameActivityTest.open();
        idle(3000);
        return activity;
    }

    @Test
    public void splashInterstitialShowsThenTheMainScreen() {
        // Without a Russian network useYandexAds stays false. The splash ad sets ts, and the main
        // content becomes visible once the splash has ended.
        MainActivity activity = launch();
        assertFalse(GameApplication.useYandexAds);
        assertNotEquals(0, AdManager.ts);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_content).getVisibility());
    }

    @Test
    public void enterInterstitialShowsBeforeThePictureOpens() {
        MainActivity activity = launch();
        // The main screen preloads "ad_inter_others"; the gap is measured on the wall clock, which
        // idling does not move, so the splash ad is set 20 seconds back.
        idle(5000);
        AdManager.ts -= 20000;
        long splashShown = AdManager.ts;
        // The library grid has no adapter yet (the main pager's lists), so its adapter's picture
        // tap is called as PaintClickListener calls it.
        new PaintCategoryListAdapter(activity, 100).goPaint("c4ca41", "Animal", false);
        // A ts later than the moved-back value shows the enter interstitial was shown before the
        // game screen was started.
        assertTrue(AdManager.ts > splashShown);
        // Robolectric records the start instead of running the activity, so the intent's component
        // names the screen that would open.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void vipSeesNoSplashAdAndTheSplashStillEnds() {
        // The wallet with vip 1 is saved before launch, so MainActivity sees it at its first
        // check.
        UserAssets assets = UserAssetsBox.getUserAssets();
        assets.setVip(1);
        UserAssetsBox.save(assets);
        MainActivity activity = launch();
        // adLoaded is false and ts is still 0, so no splash ad was loaded or shown, yet the main
        // content still appears.
        assertFalse(activity.adLoaded);
        assertEquals(0, AdManager.ts);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_content).getVisibility());
    }

    @Test
    public void inRussiaYandexServesTheAds() {
        Application app = RuntimeEnvironment.getApplication();
        TestStore.close();
        // A first start on a Russian network: no region cached yet.
        ads.manager.PrefsHelper.putInt(app, -1, "is_russia");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("ru");
        // Re-running the application's onCreate makes it decide the region from the Russian
        // network and switch useYandexAds on.
        app.onCreate();
        assertTrue(GameApplication.useYandexAds);
        MainActivity activity = launch();
        // Three Yandex ad unit types are registered and the hint3 reward is loaded, while
        // AdQueueManager's interstitial queue stays empty. The splash still sets ts, and the main
        // screen still opens.
        assertEquals(3, com.lemon.is.md.yandex.YandexAdRegistry.adUnitTypes.size());
        assertTrue(AdManager.hasAdsLoaded("hint3"));
        assertTrue(AdQueueManager.getInstance().readyInterstitials.isEmpty());
        assertNotEquals(0, AdManager.ts);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_content).getVisibility());
    }

    @Test
    public void exitInterstitialShowsThenLeavesAndTheGapHolds() throws Exception {
        GameActivity activity = openGame();
        // Leaving the game shows the exit interstitial. Half a second of looper time then lets the
        // screen finish with result code 1101.
        activity.exitGamePlayUI();
        idle(500);
        assertNotEquals(0, AdManager.ts);
        assertEquals(1101, shadowOf(activity).getResultCode());
        // The retry has queued the next interstitial, but none may show within 20 seconds.
        assertTrue(AdManager.isAdLoaded("exit"));
        // An exit ad is loaded, yet canShowInterstitial refuses, so the refusal comes from the 20
        // second gap alone. Moving ts back 20 s lifts it.
        assertFalse(AdManager.canShowInterstitial(activity, "exit"));
        AdManager.ts -= 20000;
        assertTrue(AdManager.canShowInterstitial(activity, "exit"));
    }

    @Test
    public void hint3RewardAddsThreeHints() throws Exception {
        GameActivity activity = openGame();
        int hints = UserAssetsBox.getUserAssets().getHint();
        assertTrue(AdManager.hasAdsLoaded("hint3"));
        // With a hint3 reward loaded, tapping the add-hint view shows the ad, and its reward adds
        // three hints.
        activity.findViewById(R.id.lav_add_help).performClick();
        // The reward animation's composition is read off the main thread.
        for (int i = 0; i < 200 && UserAssetsBox.getUserAssets().getHint() != hints + 3; i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertEquals(hints + 3, UserAssetsBox.getUserAssets().getHint());
    }

    @Test
    public void noRewardedAdLoadedReloadsIt() throws Exception {
        GameActivity activity = openGame();
        int hints = UserAssetsBox.getUserAssets().getHint();
        // Emptying readyRewarded leaves no rewarded ad to show. The tap then grants nothing, and a
        // new hint3 load is under way a second later.
        AdQueueManager.getInstance().readyRewarded.clear();
        activity.findViewById(R.id.lav_add_help).performClick();
        idle(1000);
        assertEquals(hints, UserAssetsBox.getUserAssets().getHint());
        assertTrue(AdManager.hasAdsLoaded("hint3"));
    }

    @Test
    public void doubleClaimAddsTheDailyGiftTwice() {
        MainActivity activity = launch();
        // The main screen preloads "double_claim" and shows the floating gift.
        idle(5000);
        // Tapping the floating view opens DailyGiftDialog. The click listener on its double button
        // carries the asset item that the claim grants.
        activity.floatingView.performClick();
        DailyGiftDialog gift = (DailyGiftDialog) ShadowDialog.getLatestDialog();
        com.norvarix.coloringbook.sign.AssetsItem item =
                ((GiftClickListener) shadowOf(gift.doubleButton).getOnClickListener()).item;
        int before = wallet(item.getType());
        gift.doubleButton.performClick();
        // For an item with quantity 5 and a wallet holding 10 of that type, the double claim must
        // bring the wallet to 20.
        assertEquals(before + 2 * item.getQuantity(), wallet(item.getType()));
    }

    /** The wallet's count of an asset type: 1 hints, 2 buckets, 3 diamonds. */
    private static int wallet(int type) {
        UserAssets assets = UserAssetsBox.getUserAssets();
        return type == 1 ? assets.getHint() : type == 2 ? assets.getBucket() : assets.getDiamond();
    }

    @Test
    public void noWaterRewardRemovesTheWatermarkElseAToast() {
        // The screen is opened directly with only itemId, so nothing has been preloaded for it
        // yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompletedActivity.class)
                .putExtra("itemId", "c4ca41");
        CompletedActivity done = Robolectric.buildActivity(CompletedActivity.class, intent).setup().get();
        View watermark = done.findViewById(R.id.tv_watermark);
        watermark.performClick();
        // With no ad loaded, the tap only shows the failure toast and leaves the watermark
        // visible.
        assertEquals(done.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, watermark.getVisibility());

        // GameActivity preloads "no_water" before it opens this screen.
        AdManager.loadBanner(0, done, "no_water", true);
        // 100 ms lets the no_water load just requested complete on the main looper.
        idle(100);
        watermark.performClick();
        assertEquals(View.GONE, watermark.getVisibility());
        // After the reward the per-picture key c4ca41_watermark is stored as false. Its default of
        // true means an unset key still reads as watermarked.
        assertFalse(ads.manager.PrefsHelper.getBoolean(done, "c4ca41_watermark", true));
    }

    @Test
    public void finishedScreenShowsTheNativeAdUnlessAdsRemoved() {
        // The main screen is launched first, so its ad setup has run before the finished screen
        // looks for a native ad.
        launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompletedActivity.class)
                .putExtra("itemId", "c4ca41");
        CompletedActivity done = Robolectric.buildActivity(CompletedActivity.class, intent).setup().get();
        LinearLayout slot = done.findViewById(R.id.div);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);

        // After a remove_ads right is saved, a newly built screen hides the slot, so the check
        // happens when the screen is created.
        UserRights removed = new UserRights();
        removed.setUnLockId("remove_ads");
        UserRightsBox.save(removed);
        done = Robolectric.buildActivity(CompletedActivity.class, intent).setup().get();
        assertEquals(View.GONE, done.findViewById(R.id.div).getVisibility());
    }
}
