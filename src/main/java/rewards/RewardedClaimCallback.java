package rewards;

import android.view.View;
import android.widget.RelativeLayout;

import ads.manager.ErrorCallback;
import ads.manager.PrefsHelper;
import analytics.Analytics;
import app.dialogs.ClaimFinishDialog;
import app.dialogs.DailyGiftDialog;

/**
 * Grants the doubled reward once its rewarded video pays out (code 1 with a reward). Kind 4 is a
 * tile of the finish-claim dialog: the tile is marked claimed and the items added. Kind 5 is the
 * daily gift's double button: it hides, today is stored as its claim date, and the reward dialog
 * adds the items.
 */
public final class RewardedClaimCallback implements ErrorCallback {

    public final Object dialog;
    public final View tile;
    public final int type;
    public final int quantity;
    public final int kind;

    public RewardedClaimCallback(Object dialog, View tile, int type, int quantity, int kind) {
        this.dialog = dialog;
        this.tile = tile;
        this.type = type;
        this.quantity = quantity;
        this.kind = kind;
    }

    @Override
    public void onAdError(int errorCode, int reward, String message) {
        if (errorCode != 1 || reward <= 0) {
            return;
        }
        if (kind == 4) {
            ClaimFinishDialog claimDialog = (ClaimFinishDialog) dialog;
            ClaimFinishDialog.markClaimed(claimDialog, (RelativeLayout) tile);
            ClaimFinishDialog.grantAsset(claimDialog, type, quantity);
        } else {
            DailyGiftDialog giftDialog = (DailyGiftDialog) dialog;
            tile.setVisibility(View.INVISIBLE);
            PrefsHelper.putString(giftDialog.activity, "sp:daily:gift:d", Analytics.getToday());
            DailyGiftDialog.showRewardDialog(giftDialog, type, quantity);
        }
    }
}
