package com.norvarix.coloringbook.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;

import com.norvarix.coloringbook.R;

/**
 * Asks at the bottom of the screen whether to leave the app; leaving finishes the activity that
 * opened it, staying only closes the dialog.
 */
public class ExitBottomDialog extends AlertDialog {

    public ExitBottomDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.exit_title));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.exit_leave), (dialog, which) -> activity.finish());
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.exit_stay), (dialog, which) -> dismiss());
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
