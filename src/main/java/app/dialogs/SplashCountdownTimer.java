package app.dialogs;

import ads.manager.ErrorCallback;
import ads.manager.IntCallback;

/**
 * Ad callback of the progress-reward dialog: the closed interstitial (status 1) gives the plain
 * reward, a granted rewarded video (code 1 with a reward) the doubled one. Other outcomes leave
 * the dialog open.
 */
public final class SplashCountdownTimer implements IntCallback, ErrorCallback {

    public final PromptDialog dialog;

    public SplashCountdownTimer(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdStatus(int status) {
        if (status == 1) {
            dialog.dismissWithResult(1, false);
        }
    }

    @Override
    public void onAdError(int errorCode, int adType, String message) {
        if (errorCode == 1 && adType > 0) {
            dialog.dismissWithResult(1, true);
        }
    }
}
