package com.norvarix.coloringbook;

import touch.AdLoadCallback;
import listeners.ActionCallback;
import listeners.DismissCallback;

/**
 * Runs a GameActivity action chosen by mode. As a button action, mode 3 goes back and any other
 * value resets; as the colour strip's listeners, it hands on picked and finished colours.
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
                GameActivity.dispatchBackClick(activity);
                break;

            default:
                GameActivity.dispatchResetClick(activity);
                break;
        }
    }

    /** Mode 0 is the colour strip's pick listener. */
    @Override
    public void onColorPicked(String color, int position, boolean byUser) {
        GameActivity.dispatchColorPicked(activity, color, position, byUser);
    }

    /** Mode 1 is the colour strip's finished listener. */
    @Override
    public void onColorPickFinished(String color) {
        GameActivity.dispatchColorPickFinished(activity, color);
    }
}
