/*
 * Handles PromptDialog's two taps by index. Index 0 shows the "exit" interstitial when AdManager
 * allows it, with a SplashCountdownTimer on the dialog as the callback, and otherwise closes the
 * dialog at once with result 1 and flag false. Any other index shows the "hint3" rewarded ad, or,
 * if none is loaded, shows a short failure toast and calls loadBanner for "hint3".
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.norvarix.coloringbook.R;

import ads.manager.AdManager;

public final class PromptClickListener implements View.OnClickListener {
    public final PromptDialog dialog;
    public final int index;

    public PromptClickListener(PromptDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        PromptDialog dialog = this.dialog;
        switch (i) {
            case 0:
                Activity activity = dialog.activity;
                if (AdManager.canShowAd(activity, "exit")) {
                    AdManager.showInterstitial(activity, "exit", new SplashCountdownTimer(dialog));
                } else {
                    dialog.dismissWithResult(1, false);
                }
                return;
            default:
                boolean isLoaded = AdManager.hasAdsLoaded("hint3");
                Activity activity2 = dialog.activity;
                if (!isLoaded) {
                    Toast.makeText(activity2, R.string.ad_load_failed, Toast.LENGTH_SHORT).show();
                    AdManager.loadBanner(0, activity2, "hint3", true);
                } else {
                    AdManager.showRewardedAd(activity2, "hint3", new SplashCountdownTimer(dialog));
                }
                return;
        }
    }
}
