/*
 * Routes taps in ClaimFinishDialog by the index fixed at construction: 0 logs and closes, 1 logs
 * and grants the free tile at once, and 2, 3 and 4 call ClaimFinishDialog.claimWithDoubling to
 * play a rewarded ad for the hint, bucket or diamond tile.
 */
package app.dialogs;

import android.view.View;

import analytics.Analytics;

public final class ClaimClickListener implements View.OnClickListener {
    public final int index;
    public final ClaimFinishDialog dialog;

    public ClaimClickListener(ClaimFinishDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        ClaimFinishDialog dialog = this.dialog;
        switch (i) {
            case 0:
                Analytics.logEvent(dialog.activity, "claim_finish_close");
                dialog.dismiss();
                return;
            case 1:
                Analytics.logEvent(dialog.activity, "claim_finish");
                // The free tile is marked claimed before the grant, and that marking counts toward
                // the four-claim threshold in markClaimed.
                ClaimFinishDialog.markClaimed(dialog, dialog.claimLayout);
                ClaimFinishDialog.grantAsset(dialog, 1, 1);
                return;
            case 2:
                ClaimFinishDialog.claimWithDoubling(dialog, dialog.hintLayout, "claim_finish_double_hint", 1, 4);
                return;
            case 3:
                ClaimFinishDialog.claimWithDoubling(dialog, dialog.bucketLayout, "claim_finish_double_bucket", 2, 2);
                return;
            // Any index other than 0 to 3 lands here, so index 4 selects the diamond tile.
            default:
                ClaimFinishDialog.claimWithDoubling(dialog, dialog.diamondLayout, "claim_finish_double_diamond", 3, 2);
                return;
        }
    }
}
