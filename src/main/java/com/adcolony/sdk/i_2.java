package com.adcolony.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.norvarix.coloringbook.GameActivity;

import ads.callbacks.ShareManager;

/**
 * The click listener of several screens' single buttons; kind says what target is and what a
 * click does. 10: GameActivity's dots button opens the shop; 11: the settings' share button shares
 * the app as text; 12: the shading screen's back button closes it; 16 and 17: the close button of
 * the daily-gift and help dialogs.
 */
public final class i_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                ((GameActivity) target).openShopDialog();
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
