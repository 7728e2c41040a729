/*
 * Handles rewarded video results for GameActivity's hint1, hint3 and bucket placements. Code 1 is
 * a closed video: with coin above 0 the placement's reward animation starts, and otherwise a
 * cancel is logged. Code -1 means the video could not be shown and code 2 means it was shown; both
 * post DO_RELOAD_AD for the placement to GameHandler, after 500 ms and 1000 ms. Other codes are
 * ignored.
 */
package com.norvarix.coloringbook;

import android.os.Message;

import ads.manager.ErrorCallback;
import analytics.Analytics;

public final class RewardAdCallback implements ErrorCallback {

    public final GameActivity activity;

    public RewardAdCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdError(int code, int coin, String where) {
        switch (code) {
            case 1:
                if (coin > 0) {
                    // Placements other than these three grant nothing.
                    switch (where) {
                        case "hint1":
                            activity.addPropsAnimation(1,1);
                            break;

                        case "hint3":
                            activity.addPropsAnimation(1,3);
                            // Every hint3 outcome except an impression clears mPauseHandMessage
                            // and schedules SHOW_GIFT_BOX 20 s later, restarting the gift box
                            // cycle.
                            activity.mPauseHandMessage = false;
                            activity.mPaintHandler.sendEmptyMessageDelayed(GameHandler.SHOW_GIFT_BOX, 20 * 1000);
                            break;


                        case "bucket":
                            activity.addPropsAnimation(2, 1);
                            break;
                    }
                } else {
                    Analytics.logEvent(activity.getApplicationContext(), "pic_video_cancel", where);
                    if (where.equals("hint3")) {
                        activity.mPauseHandMessage = false;
                        activity.mPaintHandler.sendEmptyMessageDelayed(GameHandler.SHOW_GIFT_BOX, 20 * 1000);
                    }
                }
                break;

            case -1:
                //没有可以显示的视频
                Analytics.logEvent(activity.getApplicationContext(), "video_fail", "ad can not be show:" + where);

                Message msg = Message.obtain();
                msg.what = GameHandler.DO_RELOAD_AD;
                msg.obj = where;
                activity.mPaintHandler.sendMessageDelayed(msg, 500);
                if (where.equals("hint3")) {
                    activity.mPauseHandMessage = false;
                    activity.mPaintHandler.sendEmptyMessageDelayed(GameHandler.SHOW_GIFT_BOX, 20 * 1000);
                }
                break;

            case 2:
                // An impression only schedules a reload and does not restart the gift box cycle.
                Analytics.logEvent(activity.getApplicationContext(), "video_impression", where);
                msg = Message.obtain();
                msg.what = GameHandler.DO_RELOAD_AD;
                msg.obj = where;
                activity.mPaintHandler.sendMessageDelayed(msg, 1000);
                break;
        }
    }
}
