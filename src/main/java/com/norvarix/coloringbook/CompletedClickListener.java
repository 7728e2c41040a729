/*
 * Routes a click on the completion screen to the activity: action 0 runs the download handler and
 * any other value runs the share handler.
 */
package com.norvarix.coloringbook;

import android.view.View;

public final class CompletedClickListener implements android.view.View.OnClickListener {
    public final int clickAction;
    public final CompletedActivity activity;

    public CompletedClickListener(CompletedActivity activity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickAction) {
        case 0:
            this.activity.onDownloadClick(v);
            break;
        default:
            this.activity.onShareClick(v);
            break;
        }
    }
}
