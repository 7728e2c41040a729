/*
 * Saves a settings toggle to preferences each time it changes, with the action code choosing the
 * key: 0 is p_vibrator_open, 1 is p_hide_colored_open, any other value is p_auto_switch_color.
 */
package com.norvarix.coloringbook;

import android.widget.CompoundButton;

import ads.manager.PrefsHelper;
import com.norvarix.coloringbook.item.UIRefreshContainer;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final SettingActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0 -> {
                PrefsHelper.putBoolean(this.activity, "p_vibrator_open", isChecked);
                return;
            }
            case 1 -> {
                PrefsHelper.putBoolean(this.activity, "p_hide_colored_open", isChecked);
                // Only this toggle queues UI ids 1, 2, 4 and 5 in UIRefreshContainer, after the
                // new value is saved, so whatever reads those ids sees the updated preference. The
                // other toggles queue nothing.
                UIRefreshContainer.get().addUI(1);
                UIRefreshContainer.get().addUI(2);
                UIRefreshContainer.get().addUI(4);
                UIRefreshContainer.get().addUI(5);
                return;
            }
            default -> {
                PrefsHelper.putBoolean(this.activity, "p_auto_switch_color", isChecked);
                return;
            }
        }
    }

    public SettingCheckedListener(SettingActivity settingActivity,int action) {
        this.action = action;
        this.activity = settingActivity;
    }
}
