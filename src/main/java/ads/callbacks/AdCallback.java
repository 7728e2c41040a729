/*
 * Bridges ad SDK callbacks to an IntCallback and, through a second constructor, resolves the
 * messaging auto-init setting; the two uses share the same five fields with different meanings. In
 * the ad role, success reports 0, completion reports 1 to the caller and to AdManager's pending
 * listener and may request the next interstitial, and an error either retries through AdManager or
 * reports -1. In the auto-init role, prepareAutoInit must run before extras holds a result, which
 * is why isAutoInitEnabled calls it first. The flag comes from preferences, then manifest
 * meta-data, then the app default.
 */
package ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lemon.is.ad.IAdCaller;

import java.io.Serializable;
import java.util.LinkedHashMap;

import ads.manager.AdManager;
import ads.manager.IntCallback;
import app.error.AutoInitListener;
import components.EventBus;
import core.AppState;
import events.Subscriber;

public final class AdCallback implements IAdCaller {

    /**
     * In the ad role this permits re-requesting; in the auto-init role it marks that
     * prepareAutoInit has already run.
     */
    public boolean retryEnabled;
    /**
     * Holds the Activity for re-requests, or the AutoInitListener that prepareAutoInit subscribed.
     */
    public Object activity;
    /**
     * Holds the request parameters, or the resolved auto-init Boolean, which is null when no
     * explicit setting exists.
     */
    public Serializable extras;
    /**
     * The IntCallback in the ad role and the FirebaseMessaging in the auto-init role; the casts
     * below throw ClassCastException if a method from the other role is called.
     */
    public final Object owner;
    public final Object target;

    public AdCallback(Activity activity, IntCallback callback, String adTag, LinkedHashMap params, boolean retry) {
        this.target = adTag;
        this.retryEnabled = retry;
        this.activity = activity;
        this.extras = params;
        this.owner = callback;
    }

    /**
     * retryEnabled starts false and extras starts null, so the first prepareAutoInit call does the
     * lookup.
     */
    public AdCallback(FirebaseMessaging messaging, Subscriber subscriber) {
        this.owner = messaging;
        this.target = subscriber;
    }


    @Override
    public void onAdSuccess() {
        IntCallback listener = (IntCallback) this.owner;
        if (listener != null) {
            listener.onAdStatus(0);
        }
    }

    @Override
    public void onAdCompleted(int status) {
        String adTag = (String) this.target;
        IntCallback listener = (IntCallback) this.owner;
        if (listener != null) {
            listener.onAdStatus(1);
        }

        // The shared AdManager listener fires at most once: it is cleared after being told 1, and
        // ts records when that happened.
        IntCallback currentListener = AdManager.listener;
        if (currentListener != null) {
            currentListener.onAdStatus(1);
            AdManager.ts = System.currentTimeMillis();
            AdManager.listener = null;
        }

        // The re-request reuses the same activity, tag and params with retry still on, so each
        // completion queues another load.
        boolean shouldRetry = this.retryEnabled;
        if (shouldRetry) {
            Activity activity = (Activity) this.activity;
            LinkedHashMap<?, ?> params = (LinkedHashMap<?, ?>) this.extras;
            AdManager.requestInterstitial(activity, listener, adTag, params, shouldRetry);
        }
    }

    @Override
    public void onAdError(int errorCode, String errorMessage) {
        String adTag = (String) this.target;
        Object listener = this.owner;

        // Retries are bounded by the static AdManager.showCount, which this method only increments
        // and which all instances share. At 10 a retry still runs and the count becomes 11; at 11
        // the caller is told -1.
        if (this.retryEnabled) {
            int showCount = AdManager.showCount;
            if (showCount <= 10) {
                AdManager.showCount = showCount + 1;
                Activity activity = (Activity) this.activity;
                LinkedHashMap<?, ?> params = (LinkedHashMap<?, ?>) this.extras;
                AdManager.requestInterstitial(activity, (IntCallback) listener, adTag, params, true);
                return;
            }
        }

        IntCallback caller = (IntCallback) listener;
        if (caller != null) {
            caller.onAdStatus(-1);
        }
    }


    /**
     * The lookup runs at most once per instance. Because this method and isAutoInitEnabled are
     * synchronized, the flag, the listener and the done marker are set without another call on
     * this instance interleaving. A listener is subscribed only when no explicit setting was
     * found.
     */
    public final synchronized void prepareAutoInit() {
        if (this.retryEnabled) {
            return;
        }
        Boolean readAutoInitFlag = this.readAutoInitFlag();
        this.extras = readAutoInitFlag;
        if (readAutoInitFlag == null) {
            AutoInitListener autoInitFlagListener = new AutoInitListener(this);
            this.activity = autoInitFlagListener;
            EventBus fetcher = (EventBus) this.target;
            fetcher.subscribe(fetcher.defaultChannel, autoInitFlagListener);
        }
        this.retryEnabled = true;
    }

    public final synchronized boolean isAutoInitEnabled() {
        // Evaluate the conditions for auto-init and manifest metadata
        this.prepareAutoInit();
        Serializable localFlag = this.extras;
        if ((Boolean) localFlag != null) {
            return ((Boolean) localFlag).booleanValue();
        }

        // Fall back to the app's default
        FirebaseMessaging messaging = (FirebaseMessaging) this.owner;
        AppState app = messaging.a;
        return app.isEnabledByDefault();
    }

    /**
     * The preference takes precedence, and the manifest key is read only when the preference is
     * absent. Returns null when neither has a value or the package cannot be found.
     */
    public final Boolean readAutoInitFlag() {
        AppState app = ((FirebaseMessaging) this.owner).a;
        app.checkActive();
        Context context = app.context;
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        boolean hasPrefValue = prefs.contains("auto_init");

        if (hasPrefValue) {
            return prefs.getBoolean("auto_init", false);
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
                // in.
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 128);
                if (appInfo != null) {
                    BaseBundle bundle = appInfo.metaData;
                    if (bundle != null) {
                        if (bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                            return appInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return null;
    }

}
