/*
 * Callbacks for GameActivity's hint and bucket tools and its ad events, with mode choosing the
 * tool: 2 is the bucket, and any other value, including the default 5, is the hint. onAction
 * spends one use when the user has some left or has a free chance, and shows the exchange screen
 * when they have neither. onReceived refreshes the asset labels after a status of 1, and
 * onAdStatus ends the game once an interstitial reports status 1.
 */
package com.norvarix.coloringbook;

import android.os.Message;

import touch.AdLoadCallback;
import ads.manager.IntCallback;
import ads.manager.PrefsHelper;
import analytics.Analytics;
import com.norvarix.coloringbook.item.UIRefreshContainer;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import app.exit.ExitListener;
import listeners.ScaleListener;

public final class GameAdCallback implements IntCallback, ExitListener, AdLoadCallback, ScaleListener {
    public int mode = 5;

    public final GameActivity activity;

    public GameAdCallback(GameActivity activity) {
        this.activity = activity;
    }

    public GameAdCallback(GameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onReceived(int status, String message) {
        if (status == 1) {
            UIRefreshContainer.get().addUI(1);
            UIRefreshContainer.get().addUI(2);
            activity.setAssetLabel();
        }
    }

    @Override
    public void onAction() {
        switch(mode) {
            case 2:
                activity.getApplicationContext();
                // A use is allowed with a positive bucket count or a free chance;
                // p_auto_switch_color defaults to true, so the pick bubble appears only when that
                // setting is off and no colour is picked, and then nothing is spent.
                if (UserAssetsBox.getUserAssets().getBucket() > 0
                        || Analytics.hasFreeChance(activity.getApplicationContext())) {
                    if (activity.mOPImageView != null) {
                        if (!activity.mOPImageView.hasPickColor()
                                && !PrefsHelper.getBoolean(activity.getApplicationContext(), "p_auto_switch_color", true)) {
                            activity.showPickColorBubble();
                        }
                        else {
                            activity.mOPImageView.drawColor();
                            Analytics.logEvent(activity.getApplicationContext(), "brush_use");
                            // After the fill is drawn, the bucket count drops by one and the label
                            // is rebuilt from Analytics.getBucketCountText.
                            UserAssetsBox.updateBucket(-1);
                            activity.tvBucketLabel.setText(Analytics.getBucketCountText(activity.getApplicationContext()));
                        }
                    }
                }
                else {
                    activity.showExchange(false);
                }
                break;

            default:
                activity.getApplicationContext();
                if (UserAssetsBox.getUserAssets().getHint() > 0
                    || Analytics.hasFreeChance(activity.getApplicationContext())) {
                    if (!activity.mOPImageView.hasPickColor()
                            && !PrefsHelper.getBoolean(activity.getApplicationContext(), "p_auto_switch_color", true)) {
                        activity.showPickColorBubble();
                    }

                    else {
                        activity.findMsk();
                        activity.addHelpCount(-1);
                        Analytics.logEvent(activity.getApplicationContext(), "hint_use");
                    }
                }
                else {
                    // showExchange gets true on the hint path and false on the bucket path.
                    activity.showExchange(true);
                }
                break;
        }

    }

    @Override
    public void onAdStatus(int status) {
        if (status == 1) {
            Analytics.logEvent(activity, "ad_interstitial_exit");

            // The exit goes to GameHandler as DELAY_FINISH_SAVE with arg1 1101, which that handler
            // sets as the activity result before saving or finishing.
            Message msgFinish = Message.obtain();
            msgFinish.arg1 = 1101;
            msgFinish.what = GameHandler.DELAY_FINISH_SAVE;
            activity.mPaintHandler.sendMessage(msgFinish);
        }
    }
}
