package com.adcolony.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norvarix.coloringbook.SettingActivity;

import ads.callbacks.ShareManager;

/**
 * The click listener of several screens' single buttons; kind says what target is and what a
 * click does. 10: GameActivity's dots button opens the settings (the game's own toggles; the shop
 * stays behind the exchange dialog's second option); 11: the settings' share button shares the app
 * as text; 12: the shading screen's back button closes it; 16 and 17: the close button of the
 * daily-gift and help dialogs.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            case 11:
                ShareManager.shareText((Activity) target, null);
                break;
            case 12:
                ((Activity) target).finish();
                break;
            default:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
