/*
 * Startup work for MainActivity, chosen by mode. Mode 0 shows the splash interstitial through
 * AdManager with an AdManagerHolder built from this task and 25. Any other mode initializes
 * AppState and subscribes to the Firebase Cloud Messaging topic base, reporting completion to a
 * TopicSubscribeListener; any exception there is printed and swallowed, so run returns normally.
 */
package com.norvarix.coloringbook;

import com.google.firebase.messaging.FirebaseMessaging;

import ads.manager.AdManager;
import core.AppState;
import holders.AdManagerHolder;

public final class MainTask implements Runnable {

    public final MainActivity activity;

    public final int mode;

    public MainTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                AdManagerHolder holder = new AdManagerHolder(this, 25);
                AdManager.showInterstitial(activity, "splash", holder);
                break;

            default:
                try {
                    AppState.initialize(activity.getApplicationContext());

                    FirebaseMessaging fm = FirebaseMessaging.getInstance();
                    fm.subscribeToTopic("base").addOnCompleteListener(new TopicSubscribeListener(this, 0));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }
}
