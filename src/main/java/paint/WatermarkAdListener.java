/*
 * Passed to the ad manager by PaintingDialog, and it writes its results straight into that dialog.
 * Its error callback marks the watermark as removed after a rewarded ad succeeds, and its status
 * callback opens the editor once an interstitial reports status 1.
 */
package paint;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvarix.coloringbook.GameActivity;

import ads.manager.ErrorCallback;
import ads.manager.IntCallback;
import ads.manager.PrefsHelper;

import analytics.Analytics;

public final class WatermarkAdListener implements IntCallback, ErrorCallback {
    public final PaintingDialog dialog;

    public WatermarkAdListener(PaintingDialog paintingDialog) {
        this.dialog = paintingDialog;
    }

    @Override
    public final void onAdError(int errorCode, int adType, String placement) {
        // Only errorCode 1 with a positive ad type counts as success; for example 1 with type 0
        // does nothing. Unlike the dialog's own onAdError, this also sets watermarkRemoved and
        // logs the success.
        if (errorCode == 1 && adType > 0) {
            PaintingDialog paintingDialog = this.dialog;
            PrefsHelper.putBoolean(paintingDialog.activity, paintingDialog.paintId + "_watermark", false);
            paintingDialog.watermarkVisible = false;
            paintingDialog.watermarkRemoved = true;
            paintingDialog.watermarkView.setVisibility(View.GONE);
            Analytics.logEvent(paintingDialog.activity, "watermark_remove_success", paintingDialog.paintId);
        }
    }

    @Override
    public final void onAdStatus(int i) {
        if (i == 1) {
            PaintingDialog paintingDialog = this.dialog;
            Analytics.logEvent(paintingDialog.activity, "ad_interstitial_enter");
            Activity activity = paintingDialog.activity;
            Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("itemId", paintingDialog.paintId);
            // Uses the same intent extra and request code 1111 as the dialog's path without an ad.
            activity.startActivityForResult(intent, 1111);
        }
    }
}
