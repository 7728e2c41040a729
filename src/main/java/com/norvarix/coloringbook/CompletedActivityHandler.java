/*
 * Main-thread message handler for the finished-picture screen that turns save, download and share
 * results into UI steps and analytics events. Every message first dismisses the activity's
 * progress dialog if there is one, and then msg.what picks the step: 1 loads the SVG data, 10011
 * marks a save done and forwards 1001 through activity.mHandler, and 1001 shows the saved toast
 * and opens the share dialog when the save was started for sharing. Negative codes are failures
 * whose msg.obj goes into the logged event text, and codes not listed are ignored.
 */
package com.norvarix.coloringbook;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import ads.manager.PrefsHelper;
import analytics.Analytics;

public final class CompletedActivityHandler extends Handler {

    public final CompletedActivity activity;

    public CompletedActivityHandler(CompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (activity.progress != null) {
            activity.progress.dismiss();
        }

        switch (msg.what) {

            case 1:
                activity.loadSvgData();
                break;

            // A failed save is logged with msg.obj and told to the user; isWaterStatusChanged stays
            // set, so the next save builds the files again.
            case -10011:
                Analytics.logEvent(activity, "pic_finish_save_error", "OilFinish ArtView WHAT_SAVE_VIDEO_ERROR:" + msg.obj);
                Toast.makeText(activity, R.string.pop_error_fail_to_dw_data_try_again_later, Toast.LENGTH_SHORT).show();
                break;

            case 10011:
                // The flag is cleared here before 1001 is posted, and 1001 clears it again, so it
                // is false whichever path reaches the saved step.
                activity.isWaterStatusChanged = false;
                activity.logEvent("pic_finish_save");
                activity.mHandler.sendEmptyMessage(1001);
                break;

            case 1001:
                if (activity.progress != null
                        && activity.progress.isShowing()) {
                    activity.progress.dismiss();
                }

                activity.isWaterStatusChanged = false;
                Toast.makeText(activity, R.string.saved, Toast.LENGTH_SHORT).show();
                // Only a save started for sharing goes on to the share dialog; a plain save ends
                // with the toast.
                if (activity.isDownloadSrcShare) {
                    activity.openShareDialog();
                }
                break;

            case -1002:
                if (activity.progress != null
                        && activity.progress.isShowing()) {
                    activity.progress.dismiss();
                }
                // A share failure is only logged, with no toast, unlike the save and download
                // failures.
                Analytics.logEvent(activity, "unexpected", "OilFinishActivity share file error:" + msg.obj);
                break;

            // A failed download is logged and told to the user, as a failed video is.
            case -1001:
                if (activity.progress != null
                        && activity.progress.isShowing()) {
                    activity.progress.dismiss();
                }
                Analytics.logEvent(activity, "pic_finish_save_error", "OilFinish download file error:" + msg.obj);
                Toast.makeText(activity, R.string.pop_error_fail_to_dw_data_try_again_later, Toast.LENGTH_SHORT).show();
                break;

            case 1002:
                activity.logEvent("pic_finish_share");
                break;
            case 1003:
                activity.logEvent("pic_finish");
                break;
            case 1004:
                // sp:share:tip is set to 1 before the bubble is shown.
                PrefsHelper.putString(activity, "sp:share:tip", "1");
                activity.showNewFunctionBubble(activity.findViewById(R.id.toolbar_opt_share_layout), R.string.share_new_tips);
                break;
            case 1005:
                activity.sendSelectLibBroadcast();
                break;

            case 1006:
                activity.showClaimDialog();
                break;

            case 10021:
                Analytics.reportScreen(activity);
                break;
        }
    }
}
