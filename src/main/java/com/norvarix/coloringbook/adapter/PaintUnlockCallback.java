/*
 * Handles a gift check by trying to unlock a paint with an ad. For code 1 it shows a loaded
 * rewarded ad for "list_unlock_1". If none is loaded, it falls back to an interstitial only when
 * adInterAllowed. Both paths pass the paint and category ids with the click listener, whose target
 * must be a PaintCategoryListAdapter.
 */
package com.norvarix.coloringbook.adapter;

import actions.UnlockAction;
import ads.manager.AdManager;
import com.facebook.RewardedAdListener;
import listeners.GiftListener;
import app.paint.PaintClickListener;

public final class PaintUnlockCallback implements GiftListener {

    public final String paintId;
    public final String categoryId;
    public final boolean adInterAllowed;
    public final PaintClickListener adapterData;

    public PaintUnlockCallback(PaintClickListener adapterData, String paintId,
                               String categoryId, boolean adInterAllowed) {
        this.adapterData = adapterData;
        this.paintId = paintId;
        this.categoryId = categoryId;
        this.adInterAllowed = adInterAllowed;
    }

    @Override
    public void checkDailyGift(int code) {
        // Any other code is ignored and no ad is shown.
        if (code == 1) {
            boolean adReady = AdManager.hasAdsLoaded("list_unlock_1");
            // The target is cast to PaintCategoryListAdapter on either branch; any other owner
            // type throws ClassCastException.
            Object owner = adapterData.target;
            if (adReady) {
                AdManager.showRewardedAd(((PaintCategoryListAdapter) owner).mContext, "list_unlock_1",
                        new RewardedAdListener(adapterData, paintId, categoryId, 23));
            } else if (adInterAllowed) {
                AdManager.showInterstitial(((PaintCategoryListAdapter) owner).mContext, "ad_inter_bench",
                        new UnlockAction(9, adapterData, paintId, categoryId));
            }
        }
    }
}
