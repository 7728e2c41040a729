/*
 * Click listener that, built with action 0, asks MainActivity to show the daily gift on each
 * click; any other action code makes clicks do nothing.
 */
package com.norvarix.coloringbook;

import android.view.View;

public final class DailyGiftClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                this.activity.showDailyGift();
                return;
            }
        }
    }

    /**
     * The action code is fixed here and picks the branch for every later click.
     */
    public DailyGiftClickListener(MainActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }
}
