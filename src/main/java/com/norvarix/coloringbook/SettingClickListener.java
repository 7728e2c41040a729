/*
 * Handles clicks on the settings screen, the action code choosing one branch. The branches close
 * the screen, open ShadingEffectActivity, show a RateUsDialog, compose a feedback mail, view a web
 * page, or delete saved data files. Every branch works through the held SettingActivity. The file
 * deletion runs directly in onClick.
 */
package com.norvarix.coloringbook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import ads.manager.PrefsHelper;
import analytics.Analytics;
import app.dialogs.RateUsDialog;

import java.io.File;
import java.util.Locale;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                this.activity.finish();
                return;
            }
            case 1 -> {
                // Opens the screen where ShadingColorClickListener stores the chosen gradient
                // colors.
                this.activity.startActivity(new Intent(this.activity, ShadingEffectActivity.class));
                return;
            }
            case 2 -> {
                PrefsHelper.getBoolean(this.activity, "p_is_rated_us", false);
                // A new dialog instance is built on every click.
                new RateUsDialog(this.activity).show();
                return;
            }
            case 3 -> {
                // ACTION_SENDTO with a mailto URI offers only apps that handle mail addresses. The
                // subject and the diagnostic body go in as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                String subj = "Feedback";
                intent.putExtra(Intent.EXTRA_SUBJECT, subj);
                // The body lists app name, SDK level, model, version, user id, language and
                // install time between two marker lines, one a line, as plain text. Install time
                // falls back to notime when unset.
                intent.putExtra(Intent.EXTRA_TEXT, ("\n\n\n\n\n-----------please\u00a0don't\u00a0delete\u00a0this\u00a0text below-----------\nAppName:" + this.activity.getResources().getString(R.string.app_name) + "\n" + "Platform:Android\n" + "System Version:" + Build.VERSION.SDK_INT + "\n" + "Brand:" + Build.MODEL + "\n" + "AppVersion:" + Analytics.getVersionName(this.activity) + "\n" + "UserId:" + com.bumptech.glide.f_2.userId(this.activity) + "\n" + "Language:" + Locale.getDefault().getLanguage() + "\n" + "InstallData:" + PrefsHelper.getStringOr(this.activity, "p_app_install_time", "notime") + "\n" + "-----------please\u00a0don't\u00a0delete\u00a0this\u00a0text above-----------\n"));
                // With no mail app on the device there is nothing to send with.
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4 -> {
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://legal.example/"));
                this.activity.startActivity(intent2);
                return;
            }
            default -> {
                // The default branch looks only at directories directly under the app's files dir
                // whose names start with OilTM_. Inside each of those it deletes plain files named
                // exactly 1.data or 2.data. Nested folders are not searched, and other files are
                // kept.
                File[] listFiles = this.activity.getFilesDir().listFiles();
                for (File file : listFiles) {
                    if (file.isDirectory() && file.getName().startsWith("OilTM_")) {
                        for (File file2 : file.listFiles()) {
                            if (!file2.isDirectory()) {
                                if (file2.getName().equals("1.data") || file2.getName().equals("2.data")) {
                                    file2.delete();
                                }
                            }
                        }
                    }
                }
                // The toast shows after the loop whether or not any file matched; the results of
                // delete are not checked.
                Toast.makeText(this.activity, R.string.deleted, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    public SettingClickListener(SettingActivity settingActivity,int action) {
        this.action = action;
        this.activity = settingActivity;
    }
}
