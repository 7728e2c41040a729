/*
 * Runs one step on the main activity for each message code it receives: ad loading, the
 * first-screen setup with its event logging, ad-gated entry, topic subscription, the floating
 * view, pending data notices, the rate prompt and the gift. Each branch calls back into the held
 * MainActivity, so that activity must still be usable when a message arrives. Unknown codes fall
 * to the default and are ignored.
 */
package com.norvarix.coloringbook;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.applovin.impl.sdk.PendingRequestsTask;
import com.norvarix.coloringbook.item.DataResponseEvent;

import org.greenrobot.eventbus.EventBus;
import ads.manager.AdManager;
import ads.manager.PrefsHelper;
import analytics.Analytics;
import app.ui.PendingQueue;
import app.ui.RequestInfo;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MainMessageHandler extends Handler {

    public static final int DEFAULT_VALUE = 0;
    public final MainActivity activity;

    public MainMessageHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // Code 4 requests two banner slots and one interstitial whose unit ids come from this
            // map. LinkedHashMap keeps insertion order, so the ids reach requestInterstitial keyed
            // in the order 1, 5, 2, 6.
            case 4:
                AdManager.loadBanner(0, activity, "list_unlock_1", true);
                LinkedHashMap<String, String> unitIdCollector = new LinkedHashMap<>();
                unitIdCollector.put("1", "YOUR_FACEBOOK_PLACEMENT_ID");
                unitIdCollector.put("5", "ca-app-pub-0000000000000000/0000000000");
                unitIdCollector.put("2", "videofill");
                unitIdCollector.put("6", "YOUR_VIDEOFILL_PLACEMENT_ID");
                AdManager.requestInterstitial(this.activity, null, "ad_inter_bench", unitIdCollector, true);
                AdManager.loadBanner(0, activity, "double_claim", true);
                break;
            case 5:
                // Code 5 requests a different interstitial slot, using the shared id map from
                // getInterstitialIds instead of a local one.
                AdManager.requestInterstitial(this.activity, null, "ad_inter_others", AdManager.getInterstitialIds(), true);
                return;
            case 6:
                // The privacy screen opens only while the stored flag is 0, its default.
                // PrivacyClickListener stores 1 before closing that screen, which stops it
                // reopening on later launches. initUI runs in either case, right after the start
                // request.
                if (PrefsHelper.getInt(this.activity, 0, "sp:privacy:show") == 0) {
                    this.activity.startActivity(new Intent(this.activity, PrivacyActivity.class));
                }
                this.activity.initUI();
                Analytics.logEvent(this.activity, "game_open");
                // notify_open is logged, with the dot extra, only when src is exactly src_notify.
                // equals is called on the literal, so a null extra counts as false.
                if (this.activity.getIntent().hasExtra("src") && "src_notify".equals(this.activity.getIntent().getStringExtra("src"))) {
                    Analytics.logEvent(this.activity, "notify_open", this.activity.getIntent().getStringExtra("dot"));
                }
                com.facebook.appevents.l_2 logger = com.facebook.appevents.k_2.b(this.activity.getApplicationContext()).a;
                // the event is skipped while the logger is flagged as crashing
                if (!crash.guard.ExceptionReporter.reportedObjects.contains(logger)) {
                    try {
                        logger.d(null, "game_open");
                    } catch (Throwable e) {
                        crash.guard.ExceptionReporter.reportException(logger, e);
                    }
                }
                return;
            case 7:
                this.activity.enterMainIfAdLoaded();
                return;
            case 9:
                this.activity.fmcTopicSubscribe();
                return;
            case 17:
                // The PendingRequestsTask runs on its own thread, so showFloating does not wait
                // for it.
                new Thread(new PendingRequestsTask(3)).start();
                this.activity.showFloating();
                return;
            case 18:
                // Code 18 walks the pending requests in insertion order. It posts one
                // DataResponseEvent, carrying that request's event name, on the default EventBus
                // for each request whose target class and data name report ready.
                PendingQueue pendingQueue = PendingQueue.getInstance();
                this.activity.getApplicationContext();
                LinkedHashMap requests = pendingQueue.requests;
                for (String key : (Set<String>) requests.keySet()) {
                    RequestInfo info = (RequestInfo) requests.get(key);
                    if (pendingQueue.isReady(info.targetClass.getCanonicalName(), info.datName)) {
                        EventBus.getDefault().post(new DataResponseEvent(info.eventName));
                    }
                }
                return;
            case 10001:
                this.activity.rateUS();
                return;
            case 10004:
                this.activity.autoOpenGift();
                return;
            default:
                return;
        }
    }
}
