/*
 * Full-screen reward screen with one free tile and three ad-doubled tiles for hint, bucket and
 * diamond. onCreate binds each tile and the no-thanks button to a ClaimClickListener by index. The
 * free tile is granted directly through markClaimed and grantAsset. The other three go through
 * claimWithDoubling, which plays a rewarded ad and hands the dialog, tile and reward to a
 * RewardedClaimCallback. claimCount is the state these paths share: each markClaimed call
 * increments it, and reaching four schedules a delayed task. Dismissing logs an event and asks the
 * listener to check the daily gift.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.sign.AssetsItem;

import java.util.ArrayList;

import analytics.Analytics;
import listeners.GiftListener;
import ads.manager.AdManager;

public final class ClaimFinishDialog extends Dialog {

    public static final int defaultValue = 0;
    public Activity activity;
    public RelativeLayout claimLayout;
    public RelativeLayout hintLayout;
    public RelativeLayout bucketLayout;
    public RelativeLayout diamondLayout;
    public GiftListener listener;
    public int claimCount;


    public ClaimFinishDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Disables and empties the tile so it cannot be tapped again and shows the claimed background,
     * then counts the claim. A count of four or more posts a task on a new Handler after one
     * second.
     */
    public static void markClaimed(ClaimFinishDialog dialog, RelativeLayout layout) {
        layout.setClickable(false);
        layout.removeAllViews();
        layout.setBackgroundResource(R.drawable.claimed_tile_bg);
        dialog.claimCount = dialog.claimCount + 1;  //count available items claimed
        if (dialog.claimCount >= 4) {
            new Handler().postDelayed(new androidx.appcompat.widget.PostedTask(dialog, 20), 1000);
        }
    }


    /**
     * Writes the reward into UserAssetsBox by type: 1 goes to updateHint, 2 to updateBucket and 3
     * to updateDiamond. Any other type updates nothing, but the success toast still shows.
     * Example: grantAsset(d, 3, 2) passes 2 to updateDiamond.
     */
    public static void grantAsset(ClaimFinishDialog dialog, int type, int quantity) {
        final ArrayList<AssetsItem> tinyItems = new ArrayList<>();
        AssetsItem item = new AssetsItem();
        item.setQuantity(quantity);
        item.setType(type);
        tinyItems.add(item);

        switch (item.getType()) {
            case 1:
                UserAssetsBox.updateHint(item.getQuantity());
                break;
            case 2:
                UserAssetsBox.updateBucket(item.getQuantity());
                break;
            case 3:
                UserAssetsBox.updateDiamond(item.getQuantity());
                break;

        }
        Toast.makeText(dialog.activity, R.string.claim_success, Toast.LENGTH_LONG).show();
    }

    /**
     * If no "double_claim" ad is loaded, only a failure toast shows and nothing is logged or
     * granted. Otherwise it logs the tile's own label plus the shared "claim_finish_double" event,
     * then shows the ad. Marking the tile and granting the reward are left to
     * RewardedClaimCallback, which is built with the value 4.
     */
    public static void claimWithDoubling(ClaimFinishDialog dialog, RelativeLayout layout, String eventLabel, int type, int quantity) {
        boolean isLoaded = AdManager.hasAdsLoaded("double_claim");
        Activity activity = dialog.activity;
        if (!isLoaded) {
            Toast.makeText(activity, R.string.ad_load_failed, Toast.LENGTH_LONG).show();
            return;
        }
        Analytics.logEvent(activity, eventLabel);
        Analytics.logEvent(activity, "claim_finish_double");
        AdManager.showRewardedAd(activity, "double_claim", new rewards.RewardedClaimCallback(dialog, layout, type, quantity, 4));

    }

    /**
     * Runs for the no-thanks button and for any other dismissal. After the event is logged, the
     * listener, if set, is asked to check the daily gift with 0.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        Analytics.logEvent(activity, "claim_finish_dismiss");
        if (listener != null) {
            listener.checkDailyGift(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_layout_claim_finish);
        // The window fills the screen, and a root background alpha of 200 out of 255 lets the
        // screen behind show through slightly.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final View root = findViewById(R.id.dialog_root);
        root.getBackground().setAlpha(200);

        claimLayout = findViewById(R.id.free_container);
        hintLayout = findViewById(R.id.free_container_hint);
        bucketLayout = findViewById(R.id.free_container_bucket);
        diamondLayout = findViewById(R.id.free_container_diamond);

        // Indices 0 to 4 select the branch in ClaimClickListener. The +4, +2 and +2 labels set
        // below for tip, bucket and diamond match the quantities that listener passes to
        // claimWithDoubling.
        findViewById(R.id.no_thanks).setOnClickListener(new ClaimClickListener(this, 0));
        claimLayout.setOnClickListener(new ClaimClickListener(this, 1));
        hintLayout.setOnClickListener(new ClaimClickListener(this, 2));
        bucketLayout.setOnClickListener(new ClaimClickListener(this, 3));
        diamondLayout.setOnClickListener(new ClaimClickListener(this, 4));

        ((TextView) findViewById(R.id.reward_otemp_diamond_amount)).setText(String.format("+%s", 2));
        ((TextView) findViewById(R.id.reward_otemp_bucket_amount)).setText(String.format("+%s", 2));
        ((TextView) findViewById(R.id.reward_otemp_tip_amount)).setText(String.format("+%s", 4));

    }

    @Override
    public final void show() {
        super.show();
        Analytics.logEvent(activity, "claim_finish_display");
    }

}
