/*
 * One Handler class bound to the main looper serves unrelated owners: the kind chosen at
 * construction, not msg.what, picks the branch, and each branch then reads what itself. Each
 * branch works through its target's own fields, such as AdQueueManager's callbacks and placements,
 * CountdownTimer's stop time and cancelled flag, CompletedDialog's activity, PaintingDialog's
 * progress dialog and share mode, and ColoringDrawable's pending colours and canvas. The timer and
 * replay branches keep themselves going by posting delayed messages back to this same handler.
 */
package com.facebook.internal;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lemon.is.ad.IAdCaller;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.svg.ColoringDrawable;
import com.norvarix.coloringbook.svg.MaskItem;

import java.util.List;

import admob.LoadedAd;
import ads.callbacks.ShareManager;
import ads.manager.AdManager;
import ads.manager.CountdownTimer;
import analytics.Analytics;
import app.ads.queue.AdCallbackForwarder;
import app.ads.queue.AdQueueManager;
import app.dialogs.CompletedDialog;
import app.ui.CallbackHub;
import paint.PaintingDialog;

/**
 * The main-thread handler of several owners; kind says what target is. 2: AdQueueManager's
 * loader (what 1000 loads an interstitial, 1001 a rewarded ad, into the ready deques); 6: a
 * CountdownTimer's tick (what 1); 8: CompletedDialog's steps (2 plays the animation, 3 follows it
 * with the "finish" interstitial or the finished-picture screen, 1 closes the dialog);
 * PAINTING_DIALOG: the result of a PaintingDialog's video export; the one-argument form: a
 * ColoringDrawable's replay (4001/4002).
 */
public final class MainThreadHandler extends Handler {
    /** The kind of a PaintingDialog's export handler. */
    public static final int PAINTING_DIALOG = 10;
    /** The kind of the one-argument form, a ColoringDrawable's replay. */
    private static final int REPLAY = 4001;

    /**
     * Each branch casts this to the type its kind expects, so a mismatched pair throws
     * ClassCastException on the first message, not at construction.
     */
    public final Object target;
    public final int kind;

    /**
     * REPLAY (4001) is not one of the kinds 2, 6, 8 or 10 listed in the switch, so these handlers
     * reach replay through the default branch.
     */
    public MainThreadHandler(ColoringDrawable drawable) {
        this(drawable, REPLAY);
    }

    public MainThreadHandler(Object target, int kind) {
        // Whatever thread constructs it, messages run on the UI thread, which the view, dialog and
        // toast work below relies on.
        super(Looper.getMainLooper());
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 2:
                loadAd(msg.what);
                break;
            case 6:
                tick();
                break;
            case 8:
                completedStep(msg.what);
                break;
            case PAINTING_DIALOG:
                exportResult(msg);
                break;
            default:
                // Any kind outside the four cases, not only REPLAY, is treated as a
                // ColoringDrawable replay.
                replay(msg);
                break;
        }
    }

    /** Loads one AdMob ad for the request AdQueueManager holds; the forwarder queues it. */
    private void loadAd(int what) {
        AdQueueManager manager = (AdQueueManager) target;
        // A what other than 1000 or 1001 loads nothing.
        if (what == 1000) {
            // The callback is read into a local when the message runs, so this load's events go to
            // the callback held at that moment, even if the field is later replaced.
            IAdCaller callback = manager.interstitialCallback;
            InterstitialAd.load(manager.activity, manager.placementId, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            LoadedAd entry = new LoadedAd();
                            entry.interstitialAd = ad;
                            // Show events are attached before the ad is queued: a close reports 0
                            // to onAdCompleted, a failed show reports -1 to onAdError.
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    callback.onAdCompleted(0);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError error) {
                                    callback.onAdError(-1, String.valueOf(error));
                                }
                            });
                            // Forwarder kind 0 goes with an entry holding interstitialAd, and kind
                            // 1 in the rewarded branch with one holding rewardedAd.
                            new AdCallbackForwarder(manager, callback, entry, 0).onAdSuccess();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            // A failed load reports -1 with the error's text, the same code a
                            // failed show uses.
                            callback.onAdError(-1, String.valueOf(error));
                        }
                    });
        } else if (what == 1001) {
            IAdCaller callback = manager.rewardedCallback;
            // Rewarded loads use pendingActivity and rewardedPlacementId, not the activity and
            // placement of the interstitial branch.
            RewardedAd.load(manager.pendingActivity, manager.rewardedPlacementId, new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            LoadedAd entry = new LoadedAd();
                            entry.rewardedAd = ad;
                            new AdCallbackForwarder(manager, callback, entry, 1).onAdSuccess();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            callback.onAdError(-1, String.valueOf(error));
                        }
                    });
        }
    }

    /** One tick: the time left goes to onTick, then the next tick is queued, or onFinish runs. */
    private void tick() {
        CountdownTimer timer = (CountdownTimer) target;
        // The whole tick holds the timer's monitor, so reading cancelled and the stop time and
        // running the callbacks form one step for any other code that synchronizes on the timer.
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }
            // Measured on elapsedRealtime, which wall-clock changes do not move; for example a
            // stop time of 10000 at a clock of 9400 leaves 600 ms for onTick.
            long left = timer.stopTimeInFuture - SystemClock.elapsedRealtime();
            // Zero or less finishes the countdown and queues no further tick, so onFinish runs
            // once per chain.
            if (left <= 0) {
                timer.onFinish();
                return;
            }
            timer.onTick(left);
            // The next tick waits delayMillis from now, so time spent in onTick widens the gap
            // between ticks.
            sendMessageDelayed(obtainMessage(1), timer.delayMillis);
        }
    }

    private void completedStep(int what) {
        CompletedDialog dialog = (CompletedDialog) target;
        // Other what values are ignored.
        switch (what) {
            case 1:
                dialog.dismiss();
                break;
            case 2:
                LottieAnimationView animation = dialog.findViewById(R.id.lottie_view);
                // End-listener kind 9 posts what 3 to the dialog's handler 20 ms after the
                // animation ends, which leads to case 3 below.
                animation.addAnimatorListener(new com.google.android.material.behavior.AnimationEndListener(dialog, 9));
                animation.playAnimation();
                break;
            case 3:
                // When the "finish" placement may show an interstitial, CallbackHub kind 8
                // receives its outcome; otherwise the finished-picture screen opens straight away.
                if (AdManager.canShowInterstitial(dialog.activity, "finish")) {
                    AdManager.showInterstitial(dialog.activity, "finish", new CallbackHub(dialog, 8));
                } else {
                    dialog.openCompletedActivity();
                }
                break;
        }
    }

    /**
     * The export's outcome, as CompletedActivityHandler handles its own: an encoded video (10011)
     * ends in 1001, which closes the progress dialog and shares the video or says it was saved; the
     * failures (-10011, -1001) close it and say the save failed.
     */
    private void exportResult(Message msg) {
        PaintingDialog dialog = (PaintingDialog) target;
        switch (msg.what) {
            case 10011:
                // Success is posted back to this handler as 1001, so the dialog is closed and the
                // video shared in a later message.
                sendEmptyMessage(1001);
                break;
            case -10011:
            case -1001:
                // msg.obj is concatenated as it is, so a failure without a payload is logged as
                // "null".
                Analytics.logEvent(dialog.activity, "unexpected", "PaintingDialog export:" + msg.obj);
                // The null and isShowing checks let this path run when the progress dialog was
                // never created or is already closed.
                if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
                    dialog.progressDialog.dismiss();
                }
                Toast.makeText(dialog.activity, R.string.pop_error_fail_to_dw_data_try_again_later, Toast.LENGTH_SHORT).show();
                break;
            case 1001:
                if (dialog.progressDialog != null && dialog.progressDialog.isShowing()) {
                    dialog.progressDialog.dismiss();
                }
                if (dialog.shareMode) {
                    ShareManager shareManager = new ShareManager();
                    shareManager.context = dialog.activity;
                    shareManager.queueKey = dialog.paintId;
                    shareManager.shareMedia(true);
                } else {
                    Toast.makeText(dialog.activity, R.string.saved, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * A ColoringDrawable's replay: 4001 paints the next pending colour and comes back after
     * messageDelay; after the last colour, 4002 tells the AutoPlayListener.
     */
    private void replay(Message msg) {
        ColoringDrawable drawable = (ColoringDrawable) target;
        switch (msg.what) {
            case 4001:
                // progressCount is the index of the next colour; with three pending colours,
                // reaching 3 means none is left, and 4002 follows one more delay later.
                if (drawable.progressCount >= drawable.pendingColors.size()) {
                    sendEmptyMessageDelayed(4002, drawable.messageDelay);
                    return;
                }
                // The post-increment reads the current index and then advances it, so colours are
                // painted once each, in list order; a string Color.parseColor cannot read throws
                // IllegalArgumentException.
                String color = (String) drawable.pendingColors.get(drawable.progressCount++);
                List<MaskItem> items = drawable.document.colorMap.get(color);
                // A colour with no regions in the colour map still uses up its index and its full
                // delay.
                if (items != null) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(Color.parseColor(color));
                    paint.setStrokeWidth(2.0F);
                    for (MaskItem item : items) {
                        // Each region is filled and then stroked in the same colour at width 2,
                        // which paints slightly past the path's edge.
                        paint.setStyle(Paint.Style.FILL);
                        drawable.mCanvas.drawPath(item.path, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        drawable.mCanvas.drawPath(item.path, paint);
                    }
                }
                // Painting goes into the drawable's own canvas; invalidateSelf makes the new
                // colour show on screen.
                drawable.invalidateSelf();
                sendEmptyMessageDelayed(4001, drawable.messageDelay);
                break;
            case 4002:
                // Without a listener the replay just stops after the last colour.
                if (drawable.paintListener != null) {
                    drawable.paintListener.onFinish();
                }
                break;
        }
    }
}
