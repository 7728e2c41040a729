/*
 * Handles results reported back to the completion screen: the outcome of a rewarded video that
 * removes the picture's watermark, an action that advances the screen, and a daily-gift check that
 * may schedule a share tip. Each callback reads and writes fields of the one CompletedActivity
 * passed in at construction.
 */
package com.norvarix.coloringbook;

import android.view.View;

import ads.manager.ErrorCallback;
import ads.manager.PrefsHelper;
import touch.AdLoadCallback;
import listeners.GiftListener;
import analytics.Analytics;

public final class CompletedCallbackHandler implements AdLoadCallback, ErrorCallback, GiftListener {
    public final CompletedActivity activity;

    public CompletedCallbackHandler(CompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdError(int status, int reward, String id) {
        CompletedActivity activity = this.activity;
        // Status 1 with a positive reward saves the per-item watermark flag as false (key is the
        // item id plus "_watermark"), updates the activity's flags and hides the label; a zero or
        // negative reward is logged as a cancel.
        if (status == 1) {
            if (reward > 0) {
                PrefsHelper.putBoolean(activity, activity.mItemId + "_watermark", false);
                activity.mIsNeedAddWaterMark = false;
                activity.isWaterStatusChanged = true;
                activity.tvWaterMark.setVisibility(View.GONE);
                Analytics.logEvent(activity, "watermark_remove_success", activity.mItemId);
            }
            else {
                Analytics.logEvent(activity, "video_cancel", "no_water");
            }
        }
        else if (status == 2) {
            Analytics.logEvent(activity, "video_impression", "no_water");
        }
        else {
            Analytics.logEvent(activity, "video_fail", "ad can not be show:no_water");
        }
    }

    @Override
    public final void onAction() {
        this.activity.nextStep();
    }

    @Override
    public final void checkDailyGift(int value) {
        CompletedActivity activity = this.activity;
        // The tip message is sent only while no share-tip preference is stored, 500 ms later on
        // the activity's handler.
        if (PrefsHelper.getString(activity, "sp:share:tip") == null) {
            activity.mHandler.sendEmptyMessageDelayed(1004, 500);
        }
    }
}
