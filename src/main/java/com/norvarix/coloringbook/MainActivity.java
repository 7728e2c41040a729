/*
 * Runs the app's main screen, starting with a splash phase and then switching to a paged main
 * view. onCreate sets up configs and ads, registers for EventBus events and starts a countdown;
 * asHandler messages and the splash ad listener then lead to enter, which shows the content and
 * schedules ad preloads, server loads and a consent request. Data and UI events arrive through the
 * @Subscribe methods and are passed to the pager adapter, which exists only after initUI has run.
 * A failed request is retried by calling its stored request method again through reflection after
 * a delay.
 */
package com.norvarix.coloringbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.lemon.is.md.yandex.YandexAds;
import com.norvarix.coloringbook.Views.LockedViewPager;
import com.norvarix.coloringbook.Views.MainNavigationView;
import com.norvarix.coloringbook.Views.floatingview.weight.FloatingView;
import com.norvarix.coloringbook.adapter.MainPageItem;
import com.norvarix.coloringbook.adapter.MainPagerAdapter;
import com.norvarix.coloringbook.fragment.LibFragment;
import com.norvarix.coloringbook.http.RequestClientFactory;
import com.norvarix.coloringbook.item.AppConfig;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CategoryData;
import com.norvarix.coloringbook.item.CategoryLocal;
import com.norvarix.coloringbook.item.DailyData;
import com.norvarix.coloringbook.item.DataResponseEvent;
import com.norvarix.coloringbook.item.UIGOToPaint;
import com.norvarix.coloringbook.item.UIGameFinish;
import com.norvarix.coloringbook.item.UIMainEvent;
import com.norvarix.coloringbook.item.UIModify;
import com.norvarix.coloringbook.sign.AssetsConfig;
import com.norvarix.coloringbook.widget.ExitBottomDialog;

import holders.AdManagerHolder;
import ads.manager.AdManager;
import ads.manager.CountdownTimer;
import ads.manager.PrefsHelper;
import ui.style.ConsentFailureListener;
import app.dialogs.DailyGiftDialog;
import app.dialogs.RateUsDialog;
import app.nativead.NativeAdHelper;
import app.ui.PendingQueue;
import app.ui.RequestInfo;
import app.ui.ResponseCallback;
import paint.FixedDurationScroller;
import state.AppState;
import analytics.Analytics;
import app.util.CommonUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    /**
     * Message codes posted to asHandler; the values must stay distinct so that one scheduled step
     * is not mistaken for another.
     */
    private static final int WHAT_ENTER_MAIN = 7;
    private static final int WHAT_MAIN_AD_LOADING = 5;
    private static final int WHAT_AD_REWARD_LOADING = 4;

    private static final int WHAT_FCM_TOPIC_SUBSCRIBE = 9;
    private static final int WHAT_OPEN = 6;
    /**
     * Evaluates to 10004, three above WHAT_RATE_US.
     */
    private static final int WHAT_AUTO_GIFT = 10001 + 1 + 2;

    private static final int WHAT_RATE_US= 10001;

    /**
     * These two evaluate to 17 and 18.
     */
    private static final int WHAT_LOAD_SERVER_DATA = 18 - 1;
    private static final int WHAT_LOAD_LOCAL_DATA = 20 - 2;

    private MainPagerAdapter mMainPagerAdapter;
    private long mBackPressLastTime;


    private boolean hasEnter = false;
    /**
     * Switches from the splash to the main content and starts the post-splash work. All the steps
     * run inside one try, so an exception skips the steps that follow, but the daily-gift button
     * after the try still gets its listener.
     */
    public final void enter() {
        try {
            // A stored nonzero value means an earlier launch happened; on the first launch 1 is
            // written, so every later launch sees notFirstLaunch as true.
            AppState.notFirstLaunch = PrefsHelper.getInt(this, 0, "sp:first:time2") != 0;
            if (!AppState.notFirstLaunch) {
                PrefsHelper.putInt(this, 1, "sp:first:time2");
            }
            hasEnter = true;

            findViewById(R.id.main_ground_bg).setVisibility(View.GONE);
            findViewById(R.id.main_content).setVisibility(View.VISIBLE);
            Analytics.logEvent(this, "list_enter");

            // Ad preloads are scheduled only for non-VIP users, 5 s and 6 s after entering, while
            // the server data load is scheduled for everyone after 3 s.
            if (!Analytics.isVip(this)) {
                asHandler.sendEmptyMessageDelayed(MainActivity.WHAT_MAIN_AD_LOADING, 5000);
                asHandler.sendEmptyMessageDelayed(MainActivity.WHAT_AD_REWARD_LOADING, 6000);
            }

            asHandler.sendEmptyMessageDelayed(MainActivity.WHAT_LOAD_SERVER_DATA, 3000);

            DailyGiftDialog.updateDayCounter(this);
            AssetsConfig.getConfig(this.getApplicationContext());
            // Fills the banner and category singletons from bundled assets right away if they are
            // still empty, so the pages have content before the server load runs.
            handleNoResponse();

            // ump start;
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this).build();
            // Requests a consent status update from the User Messaging Platform with default debug
            // settings and the under-age tag off; success and failure go to the two listeners.
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings).setTagForUnderAgeOfConsent(false).build();
            UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
                this, params,
                new androidx.core.view.inputmethod.LoadedListener(this, 22),
                new ConsentFailureListener(18)
            );

            // A Yandex banner or a native ad is loaded only for users who are neither VIP nor have
            // ads removed; the Yandex flag picks the network.
            if (!Analytics.isVip(this) && !Analytics.isAdsRemoved(this)) {
                if (GameApplication.useYandexAds) {
                    YandexAds.loadAd(this, AdManager.yandexBannerId, null);
                } else {
                    // The holder singleton is created on first use and reused after that.
                    if (AdManagerHolder.instance == null) {
                        AdManagerHolder.instance = new AdManagerHolder(17);
                    }
                    AdManagerHolder holder = AdManagerHolder.instance;
                    ((NativeAdHelper) holder.delegate).loadNativeAd(this, null, "ca-app-pub-0000000000000000/0000000000");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.daily_gift).setOnClickListener(new DailyGiftClickListener(this, 0));
    }

    /**
     * Saves today's date under the rate-us day key on every call, but shows the dialog only while
     * the rated flag is still false.
     */
    final void rateUS() {
        try {
            PrefsHelper.putString(this, "sp:year:month:day", Analytics.getToday());
            boolean hasRated = PrefsHelper.getBoolean(this, "p_is_rated_us", false);
            if (!hasRated) {
                RateUsDialog rateUsDialog = new RateUsDialog(this);
                rateUsDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void fmcTopicSubscribe() {
        // A stored subscription marker means the topic work already ran, so it is skipped;
        // otherwise it runs on a new background thread.
        String subscribed = PrefsHelper.getStringOr(this, "sp:firebase:sub", "");
        if (subscribed != null && !"".equals(subscribed)) {
            return;
        }
        new Thread(new MainTask(this, 1)).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a granted first permission counts (0 is PERMISSION_GRANTED). Request code 0 resumes
        // a download and 1 a share through a DataResponseEvent; denials and other codes are
        // ignored.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            if (requestCode == 0) {
                EventBus.getDefault().post(new DataResponseEvent("com.receive.request_permissions_result_download"));
            } else if (requestCode == 1) {
                EventBus.getDefault().post(new DataResponseEvent("com.receive.request_permissions_result_share"));
            }
        }
    }

    /**
     * Created with the activity instance, before onCreate runs, so the messages scheduled there
     * and in enter always have a handler.
     */
    public final MainMessageHandler asHandler = new MainMessageHandler(this);

    CountdownTimer cdTimer;

    ProgressBar progressLoading;

    /**
     * When true, enterMainIfAdLoaded takes the delayed MainTask path instead of entering at once.
     */
    public boolean adLoaded = false;

    /**
     * Ends the splash: the bar jumps to full, then a loaded ad runs MainTask 0 after 500 ms;
     * otherwise enter is called at once.
     */
    final void enterMainIfAdLoaded() {
        ProgressBar progressLoading = this.progressLoading;
        progressLoading.setProgress(progressLoading.getMax());
        if (adLoaded) {
            new Handler().postDelayed(new MainTask(this, 0), 500);
        } else {
            enter();
        }
    }

    private void loadSplashAd() {
        // The splash interstitial is requested only when the launcher ad status is open and the
        // user is neither VIP nor ad-free.
        if ((AppConfig.getIns().getLauncher() == AppConfig.AD_STATUS_OPEN) && !Analytics.isVip(this) && !Analytics.isAdsRemoved(this)) {
            AdManager.requestInterstitial(this, new MainAdListener(this), "splash", null, false);
        }
    }

    int tickCount = 0;

    private void startSplashLoading() {
        loadSplashAd();

        progressLoading = findViewById(R.id.progressMSLoading);
        // VIP users get 3000 ms and others 15000 ms (3000 × 5); the bar's maximum is set to the
        // same millisecond count.
        int duration = 3000;
        if (!Analytics.isVip(this)) {
            duration = 3000 * 5;
        }
        progressLoading.setMax(duration);
        CountdownTimer timer = new LoadingCountDownTimer(this, duration, duration);
        cdTimer = timer;
        // start the countdown; a non-positive duration enters the main screen at once
        synchronized (timer) {
            timer.cancelled = false;
            if (timer.millisInFuture <= 0L) {
                asHandler.sendEmptyMessage(WHAT_ENTER_MAIN);
            } else {
                // Fixes the end time on the elapsed-realtime clock, which does not move with
                // wall-clock changes, then sends message 1 to the timer's own handler to start the
                // countdown.
                timer.stopTimeInFuture = SystemClock.elapsedRealtime() + timer.millisInFuture;
                Handler handler = timer.handler;
                handler.sendMessage(handler.obtainMessage(1));
            }
        }
    }

    FloatingView floatingView;

    final void showFloating() {
        // The floating gift is skipped only when both the saved exposure date and the saved click
        // date equal today; any other combination shows it.
        String exposed = PrefsHelper.getString(this, "sp:daily:gift:f");
        if (exposed != null && Analytics.getToday().equals(exposed)) {
            String clicked = PrefsHelper.getString(this, "sp:daily:gift:d");
            if (clicked != null && Analytics.getToday().equals(clicked)) {
                return;
            }
        }

        // One FloatingView is created on first use and reused; the click listener is set again on
        // every call.
        if (floatingView == null) {
            floatingView = new FloatingView(this);
        }
        floatingView.showFloat();
        floatingView.setOnClickListener(new DailyGiftClickListener(this, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIModify(UIModify uiModify) {
        uiModify.getAction();
    }

    private void handleNoResponse() {
        try {
            // Each fallback applies only while the matching singleton list is empty, so data
            // already loaded is kept; after filling, the matching event is posted so the pages
            // refresh. Only the category fallback logs a load failure with the network state.
            if (BannerData.Instance().getDatas().size() <= 0) {
                String local = CommonUtils.readAssetText(this, "1.json");
                BannerData localData = JSON.parseObject(local, BannerData.class);
                BannerData.Instance().init(localData);
                EventBus.getDefault().post(new DataResponseEvent("com.receive.category.banner.data"));
            }
            if (CategoryData.Instance().getCategories().size() <= 0) {
                String local = CommonUtils.readAssetText(this, "2.json");
                CategoryData localData = JSON.parseObject(local, CategoryData.class);
                CategoryData.Instance().init(localData);
                EventBus.getDefault().post(new DataResponseEvent("com.receive.category.data"));
                Analytics.logEvent(this, "main_list_load_fail", Analytics.getNetworkState(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispatchRequestFail(DataResponseEvent event) {
        retryRequest(event);
    }

    private static void retryRequest(DataResponseEvent event) {
        // Looks up the stored request by the event's target and calls the static
        // RequestClientFactory method named by its eventId again, with the original callback.
        // Because the method is static, the object passed to invoke is ignored. A missing entry or
        // method ends in the caught exception, and then no retry happens.
        PendingQueue queue = PendingQueue.getInstance();
        String target = event.getTarget();
        try {
            Class<RequestClientFactory> clz = RequestClientFactory.class;
            RequestInfo info = (RequestInfo) queue.requests.get(target);
            clz.getMethod(info.eventId, ResponseCallback.class).invoke(RequestClientFactory.class, info.callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRequestFail(DataResponseEvent event) {
        event.getAction();
        String target = event.getTarget();
        // Retries after 2 s when the category source is 1, or when the target is the canonical
        // name of CategoryData, BannerData or DailyData and that singleton's list is still empty.
        // Example: a failed CategoryData request with zero categories is retried; one that already
        // has categories is dropped.
        if (CategoryData.Instance().getSrc() == 1
                || (CategoryData.class.getCanonicalName().equalsIgnoreCase(target)
                    ? CategoryData.Instance().getCategories().size() <= 0
                    : (BannerData.class.getCanonicalName().equalsIgnoreCase(target)
                        ? BannerData.Instance().getDatas().size() <= 0
                        : (DailyData.class.getCanonicalName().equalsIgnoreCase(target) && DailyData.Instance().getMonths().size() <= 0)))) {
                new Handler().postDelayed(new androidx.appcompat.widget.PostedTask(event, 18), 2000);
        }
    }

    final void autoOpenGift() {
        // Marks the tutorial as finished before the gift dialog opens.
        PrefsHelper.putString(this, "sp:tutorial:finish", "1");
        showDailyGift();
    }

    /**
     * The shop opened from My Works: the library page's shop dialog, whose purchases refresh that
     * page.
     */
    public final void openShopDialog() {
        ((LibFragment) mMainPagerAdapter.getItem(0)).openShopDialog();
    }

    final void showDailyGift() {
        DailyGiftDialog dialog = new DailyGiftDialog(this);
        // Dialog results come back through a MainAdListener bound to this activity.
        dialog.listener = new MainAdListener(this);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIConsumer(UIMainEvent uiMainEvent) {
        uiMainEvent.getAction();
        // Events that arrive before initUI has built the adapter are dropped.
        if (mMainPagerAdapter == null) {
            return;
        }
        String action = uiMainEvent.getAction();
        switch (action) {
            case "com.receive.refreash.myart.fragment":
                mMainPagerAdapter.notifyUIRefresh(2, 0);
                break;
            case "com.receive.select.lib.fragment":
                mMainPagerAdapter.select(0);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event) {
        // Failure events are handled even before the adapter exists, because that branch only logs
        // and schedules a retry; every other action needs the adapter.
        if (mMainPagerAdapter == null && !"com.receive.data.fail".equalsIgnoreCase(event.getAction())) {
            return;
        }

        switch (event.getAction()) {
        case "com.receive.data.fail":
            String dot = event.getDotName();
            String msg = event.getMsg();
            Analytics.logEvent(this, dot, msg);
            handleRequestFail(event);
            break;
        case "com.receive.modify.ui":
            mMainPagerAdapter.modifyUI();
            break;
        case "com.receive.category.data":
            mMainPagerAdapter.notifyUIRefresh(0, 1);
            break;
        case "com.receive.category.banner.data":
            mMainPagerAdapter.notifyUIRefresh(0, 0);
            break;
        case "com.receive.explore.data":
            mMainPagerAdapter.notifyUIRefresh(1, 2);
            break;
        default:
            break;
        }
    }

    final void initUI() {
        try {
            // Returns early once an adapter exists, so repeated calls build the pager only once.
            if (mMainPagerAdapter != null) {
                return;
            }
            // Removes fragments the manager already holds, such as ones restored from saved state,
            // so the new adapter starts with fresh pages.
            clearFragmentManager();
            ViewPager pager = (LockedViewPager) findViewById(R.id.view_pager);
            // Keeps three pages on each side of the current one alive, so switching tabs does not
            // rebuild them.
            pager.setOffscreenPageLimit(3);
            mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), pager);

            FixedDurationScroller scroller = new FixedDurationScroller(this);
            try {
                // Replaces ViewPager's private scroller with a FixedDurationScroller through
                // reflection; if the field cannot be found or set, the error is printed and the
                // default scroller stays.
                Field declaredField = ViewPager.class.getDeclaredField("mScroller");
                declaredField.setAccessible(true);
                declaredField.set(pager, scroller);
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            pager.setAdapter(mMainPagerAdapter);

            MainNavigationView view = findViewById(R.id.c_navigation);
            mMainPagerAdapter.setMainNavigationView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearFragmentManager() {
        FragmentManager fm = this.getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments.size() > 0){
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : fragments) {
                ft.remove(fragment);
            }
            // The removal is committed only while the manager is not destroyed; otherwise the
            // transaction is dropped.
            if (!fm.isDestroyed()) {
                ft.commit();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameFinish(UIGameFinish gameFinish) {
        // Only a count of exactly 1 schedules the rate-us prompt, 2 s later.
        if (gameFinish.getCount() == 1) {
            this.asHandler.sendEmptyMessageDelayed(WHAT_RATE_US, 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToPaint(UIGOToPaint uiGOToPaint) {
        // Starts the paint navigation 800 ms later on asHandler, passing the event along.
        asHandler.postDelayed(new android.support.v4.media.DispatchTask(20, this, uiGOToPaint), 800);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share is counted only for a successful result whose protocol arguments report
        // didComplete true and carry no completionGesture key; app shares and picture shares log
        // different events.
        if (requestCode == 64207 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            if (extras.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                Bundle share_result = extras.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                if (share_result.containsKey("didComplete")) {
                    boolean completed = share_result.getBoolean("didComplete");
                    if (completed && !share_result.containsKey("completionGesture")) {
                        if (AppState.isAppShare) {
                            Analytics.logEvent(this, "app_share_fb");
                        } else {
                            Analytics.logEvent(this, "pic_finish_share_fb");
                            String share = PrefsHelper.getString(this, "sp:pic:share");
                            if (share == null || !share.contains("")) {
                                Analytics.onPictureShared(this);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_main);
            getWindow().setBackgroundDrawable(null);

            // Shows the splash background first; enter later swaps it for the main content.
            findViewById(R.id.main_ground_bg).setVisibility(View.VISIBLE);
            findViewById(R.id.main_content).setVisibility(View.GONE);

            AssetsConfig.initConfig(getApplicationContext());

            AppConfig.getIns().getMediation();
            AppConfig.getIns().getMediation();
            // Ad unit ids are set up before the ad SDKs are started.
            AdManager.initAdUnitIds();

            AppConfig.getIns().getMediation();
            AdManager.initAds(this);

            // Schedules the open step at 0.5 s, the local data load at 2 s and the topic
            // subscription at 5 s.
            this.asHandler.sendEmptyMessageDelayed(WHAT_OPEN, 500);

            this.asHandler.sendEmptyMessageDelayed(WHAT_LOAD_LOCAL_DATA, 2000);

            this.asHandler.sendEmptyMessageDelayed(WHAT_FCM_TOPIC_SUBSCRIBE, 5000);

            // Registering lets the @Subscribe methods receive events; onDestroy unregisters.
            EventBus.getDefault().register(this);

            // Loads the bundled local categories from 4.json into the CategoryLocal singleton
            // before the splash countdown starts.
            String l = CommonUtils.readAssetText(this, "4.json");
            CategoryLocal local = JSON.parseObject(l, CategoryLocal.class);
            CategoryLocal.get().setDatas(local.getDatas());
            startSplashLoading();

        } catch (Exception e) {
            e.printStackTrace();
            // Any launch failure is logged with its stack trace after a launch prefix.
            String error = Analytics.stackTraceOf(e);
            Analytics.logEvent(this, "unexpected", "launch:" + error);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the exit dialog; super is not called, so the activity does not finish
        // here.
        ExitBottomDialog dialog = new ExitBottomDialog(this);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the views of pages that are still attached, removes all fragments and stops
        // event delivery.
        if (mMainPagerAdapter != null) {
            for (MainPageItem item : mMainPagerAdapter.getItems()) {
                if (item != null && item.fragment != null && !item.fragment.isDetached()) {
                    item.fragment.onDestroyView();
                }
            }
        }
        clearFragmentManager();
        EventBus.getDefault().unregister(this);
    }
}
