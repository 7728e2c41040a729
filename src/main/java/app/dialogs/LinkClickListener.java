/*
 * Handles PromoDialog's close tap (index 0) and link tap (any other index). The link path reads
 * the dialog's linkData as pipe-separated fields: a package name, an event label and a URL
 * template. It launches that package if it is installed, otherwise loads the URL into the dialog's
 * WebView, then logs "track_link_click" with the label. A DelayedAction on the dialog is posted to
 * run two seconds after the tap.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import analytics.Analytics;

public final class LinkClickListener implements View.OnClickListener {
    public final PromoDialog dialog;
    public final int index;

    public LinkClickListener(PromoDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        PromoDialog dialog = this.dialog;
        switch (i) {
            case 0:
                PromoDialog.dismissFromListener(dialog);
                return;
            default:
                try {
                    new Handler().postDelayed(new tasks.DelayedAction(dialog, 4), 2000);
                    // The pipe is escaped because split takes a regex. Data with fewer than three
                    // fields skips everything below except the delayed action already posted.
                    // Example: "pkg|label|url" gives packageName "pkg", label "label" and template
                    // "url".
                    String[] split = dialog.linkData.split("\\|");
                    if (split != null && split.length >= 3) {
                        String packageName = split[0];
                        String replace = split[2];
                        Activity activity = dialog.activity;
                        if (activity != null) {
                            // When the static value is empty an AdvertisingIdTask is started. The
                            // substitution into "{mt_gaid}" below uses whatever the value holds at
                            // that moment.
                            if ("".equals(com.bumptech.glide.c_2.f)) {
                                new tasks.AdvertisingIdTask(activity).execute(new Void[0]);
                            }

                            replace = replace.replace("{mt_gaid}", com.bumptech.glide.c_2.f);
                            try {
                                String promo_package = packageName;
                                // The store package name "com.android.vending" is replaced with a
                                // fixed package before the installed-app lookup.
                                if ("com.android.vending".equals(packageName)) {
                                    promo_package = "com.color.palette.oil.painting";
                                }

                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(promo_package);
                                if (intent == null) {
                                    WebView webView = dialog.webView;
                                    if (webView != null) {
                                        webView.loadUrl(replace);
                                    }
                                } else {
                                    activity.startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The event is logged even when the launch or URL load failed, because
                        // those errors are caught above.
                        Analytics.logEvent(dialog.getContext(), "track_link_click", split[1]);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                return;
        }
    }
}
