package app.dialogs;

import com.norvarix.coloringbook.GameActivity;

import ads.manager.AdManager;
import touch.AdLoadCallback;

/**
 * The two options of the out-of-hints/buckets dialog: 0 watches a rewarded video for one more hint
 * ("hint1") or bucket ("bucket"), 1 opens the shop. Both close the dialog.
 */
public final class ShadingSwatchClickListener implements AdLoadCallback {

    public final OptionsDialog dialog;
    public final int option;

    public ShadingSwatchClickListener(OptionsDialog dialog, int option) {
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void onAction() {
        if (option == 0) {
            AdManager.showRewardedAd(dialog.activity, dialog.isShown ? "hint1" : "bucket", dialog.parent);
        } else {
            ((GameActivity) dialog.activity).openShopDialog();
        }
        dialog.dismiss();
    }
}
