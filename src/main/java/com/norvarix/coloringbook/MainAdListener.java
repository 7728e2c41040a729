/*
 * Ad and gift callbacks for MainActivity: an ad status of 0 sets adLoaded, which the splash
 * countdown checks before leaving early, and a daily gift state of 1 dismisses the floating view.
 * Other values do nothing.
 */
package com.norvarix.coloringbook;

import ads.manager.IntCallback;
import listeners.GiftListener;

public final class MainAdListener implements IntCallback, GiftListener {

    public final MainActivity activity;
    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdStatus(int status) {
        if (status == 0) {
            activity.adLoaded = true;
        }
    }

    @Override
    public void checkDailyGift(int state) {
        if (state == 1) {
            activity.floatingView.dismissFloatView();
        }
    }
}
