/*
 * Runs one of GameActivity's ad tasks chosen by mode: 0 runs the hint3 ad task, and any other
 * value runs the interstitial ad task.
 */
package com.norvarix.coloringbook;

public final class GameTask implements Runnable {

    public final GameActivity activity;

    public final int mode;

    public GameTask(GameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch(mode) {
            case 0:
                GameActivity.runHint3AdTask(activity);
                break;

            default:
                GameActivity.runInterstitialAdTask(activity);
                break;
        }
    }
}
