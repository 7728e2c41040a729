/*
 * Handles DailyGiftDialog's two claim buttons, chosen by the index given at construction. Index 0
 * hides the free button, stores today's date under "sp:daily:gift:f" so that onCreate hides the
 * button next time, and shows the reward directly. Any other index plays a "double_claim" rewarded
 * ad for twice the item's quantity, or shows a failure toast when no ad is loaded.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.sign.AssetsItem;

import analytics.Analytics;
import ads.manager.AdManager;

public final class GiftClickListener implements View.OnClickListener {
    public final int index;
    public final DailyGiftDialog dialog;
    public final AssetsItem item;

    public GiftClickListener(DailyGiftDialog dialog, AssetsItem item, int i) {
        this.index = i;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        AssetsItem item = this.item;
        DailyGiftDialog dialog = this.dialog;
        switch (i) {
            case 0:
                Analytics.logEvent(dialog.activity, "claim_home_free");
                // The button is hidden and the date recorded before the reward shows, so the free
                // claim is not offered again today.
                dialog.freeButton.setVisibility(View.INVISIBLE);
                String today = Analytics.getToday();
                ads.manager.PrefsHelper.putString(dialog.activity, "sp:daily:gift:f", today);
                DailyGiftDialog.showRewardDialog(dialog, item.getType(), item.getQuantity());
                return;
            default:
                LinearLayout doubleButton = dialog.doubleButton;
                int type = item.getType();
                int quantity = item.getQuantity() * 2;
                boolean isLoaded = AdManager.hasAdsLoaded("double_claim");
                Activity activity = dialog.activity;
                if (isLoaded) {
                    Analytics.logEvent(activity, "claim_home_double");
                    // This listener does not write the date under "sp:daily:gift:d".
                    // RewardedClaimCallback receives the button, the type and the doubled quantity
                    // with the value 5.
                    AdManager.showRewardedAd(activity, "double_claim", new rewards.RewardedClaimCallback(dialog, doubleButton, type, quantity, 5));
                } else {
                    Toast.makeText(activity, R.string.ad_load_failed, Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
