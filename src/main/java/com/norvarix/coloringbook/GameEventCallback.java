package com.norvarix.coloringbook;

import touch.AdLoadCallback;
import listeners.ActionCallback;
import listeners.DismissCallback;

/**
 * Runs a GameActivity action chosen by mode. Mode 3 goes back and any other value resets.
 */
public final class GameEventCallback implements ActionCallback, DismissCallback, AdLoadCallback {
    public final GameActivity activity;

    public final int mode;

    public GameEventCallback(GameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        switch(mode) {
            case 3:
                GameActivity.onBackClicked(activity);
                break;

            default:
                GameActivity.onResetClicked(activity);
                break;
        }
    }
}
