package com.norvarix.coloringbook;

import ads.manager.CountdownTimer;

/**
 * Launch screen timer that moves the progress bar, stops early once an ad has loaded and enters the
 * main screen when the time is up.
 */
public final class LoadingCountDownTimer extends CountdownTimer {
    public final int totalMillis;
    public final MainActivity activity;

    public LoadingCountDownTimer(MainActivity activity, long interval, int totalMillis) {
        super(interval);
        this.activity = activity;
        this.totalMillis = totalMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        activity.tickCount++;
        // Progress is the elapsed time in ms: with totalMillis 3000 and 1000 ms left, it shows
        // 2000.
        activity.progressLoading.setProgress((int) (totalMillis - millisUntilFinished));

        // The ad check starts only from the 30th tick, and adLoaded is refreshed here only on the
        // Yandex path.
        if (activity.tickCount < 30)
            return;

        if (GameApplication.useYandexAds)
            activity.adLoaded = !com.lemon.is.md.yandex.AdCache.loadedAds.isEmpty();

        if (activity.adLoaded) {
            CountdownTimer timer = activity.cdTimer;
            // Sets cancelled and removes the pending tick message 1 under the timer lock, so no
            // further tick runs, then sends 7 to asHandler.
            synchronized (timer) {
                timer.cancelled = true;
                timer.handler.removeMessages(1);
            }
            activity.asHandler.sendEmptyMessage(7);
        }
    }

    /**
     * The splash time ran out without the early stop above: leave the splash all the same.
     */
    @Override
    public void onFinish() {
        activity.asHandler.sendEmptyMessage(7);
    }
}
