/*
 * Handles clicks on the privacy screen. Action 0 opens a cancelable HelpDialog in the CustomDialog
 * style, and every other action records the screen as done and closes it.
 */
package com.norvarix.coloringbook;

import android.app.Activity;
import android.view.View;

import app.dialogs.HelpDialog;
import ads.manager.PrefsHelper;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                Activity privacyActivity = this.activity;
                HelpDialog helpDialog = new HelpDialog(privacyActivity, R.style.CustomDialog);
                helpDialog.setCancelable(true);
                helpDialog.show();
                return;
            }
            default -> {
                PrivacyActivity privacyActivity2 = this.activity;
                // The 1 is stored before finish. MainMessageHandler opens this screen only while
                // the value is still 0, so it will not show again.
                PrefsHelper.putInt(privacyActivity2, 1, "sp:privacy:show");
                privacyActivity2.finish();
                return;
            }
        }
    }

    public PrivacyClickListener(PrivacyActivity privacyActivity,int action) {
        this.action = action;
        this.activity = privacyActivity;
    }
}
