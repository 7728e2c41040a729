/*
 * Builds the settings screen: each row gets a click listener told apart by an action code, and
 * three switches show stored preferences before their change listeners are attached. The version
 * label shows the app's version name with a leading v.
 */
package com.norvarix.coloringbook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import ads.manager.PrefsHelper;
import analytics.Analytics;

public class SettingActivity extends Activity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Action codes 0 to 5 identify the rows for SettingClickListener; the share row uses a
        // different listener class.
        this.findViewById(R.id.settings_back).setOnClickListener(new SettingClickListener(this, 0));
        this.findViewById(R.id.setting_notifications).setOnClickListener(new SettingClickListener(this, 1));
        this.findViewById(R.id.setting_terms).setOnClickListener(new SettingClickListener(this, 2));
        this.findViewById(R.id.setting_privacy).setOnClickListener(new SettingClickListener(this, 3));
        this.findViewById(R.id.setting_rateus).setOnClickListener(new SettingClickListener(this, 4));
        this.findViewById(R.id.setting_share).setOnClickListener(new com.adcolony.sdk.ButtonClickListener(this, 11));
        this.findViewById(R.id.app_restore_purchases_btn).setOnClickListener(new SettingClickListener(this, 5));
        Switch vS = (Switch) this.findViewById(R.id.setting_vibrator_img);
        Switch hS = findViewById(R.id.setting_hide_colored_img);
        Switch aS = findViewById(R.id.setting_auto);
        final String key3 = "p_vibrator_open";
        final boolean value = true;
        // Defaults when nothing is stored: vibrator on, hide colored off, auto color switch on.
        boolean hidden = PrefsHelper.getBoolean(this, key3, value);
        vS.setChecked(hidden);
        hidden = PrefsHelper.getBoolean(this, "p_hide_colored_open", false);
        hS.setChecked(hidden);
        hidden = PrefsHelper.getBoolean(this, "p_auto_switch_color", value);
        aS.setChecked(hidden);
        // Listeners are attached after setChecked, so loading the stored values does not fire them
        // as if the user had toggled a switch.
        vS.setOnCheckedChangeListener(new SettingCheckedListener(this, 0));
        hS.setOnCheckedChangeListener(new SettingCheckedListener(this, 1));
        aS.setOnCheckedChangeListener(new SettingCheckedListener(this, 2));
        TextView versionText = (TextView) this.findViewById(R.id.version_text);
        String appVersion = Analytics.getVersionName(this);
        versionText.setText(String.format("v%s", appVersion));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
