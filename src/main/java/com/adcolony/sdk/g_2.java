package com.adcolony.sdk;

import android.content.Context;

import com.norvarix.coloringbook.item.ShopItem;
import com.norvarix.coloringbook.orm.UserAssets;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.orm.UserRights;
import com.norvarix.coloringbook.orm.UserRightsBox;
import com.norvarix.coloringbook.sign.AssetsItem;

import analytics.Analytics;
import shop.ExitDialog;

/**
 * Grants what a purchase bought, once the store has confirmed it. "vip" sets the wallet's VIP
 * flag; every sku also gets the assets its shop row lists: hints, buckets, diamonds (video
 * tokens), and ad removal, stored as the "remove_ads" row Analytics.isAdsRemoved looks for. The
 * starter pack (row type 2) sets hints, buckets and diamonds to its amounts.
 */
public final class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 a() {
        return INSTANCE;
    }

    public void b(Context context, String sku) {
        if ("vip".equals(sku)) {
            UserAssets assets = UserAssetsBox.getUserAssets();
            assets.setVip(1);
            UserAssetsBox.save(assets);
        }
        for (ShopItem item : ExitDialog.loadItems(context).getItems()) {
            if (item.getSku().equals(sku)) {
                grant(context, item);
            }
        }
    }

    private static void grant(Context context, ShopItem item) {
        int hint = 0;
        int bucket = 0;
        int diamond = 0;
        for (AssetsItem asset : item.getItemAssets()) {
            switch (asset.getType()) {
                case 1:
                    hint += asset.getQuantity();
                    break;
                case 2:
                    bucket += asset.getQuantity();
                    break;
                case 3:
                    diamond += asset.getQuantity();
                    break;
                case 4:
                    if (!Analytics.isAdsRemoved(context)) {
                        UserRights right = new UserRights();
                        right.setUnLockId("remove_ads");
                        UserRightsBox.save(right);
                    }
                    break;
            }
        }
        if (item.getType() == 2) {
            UserAssetsBox.starerPack(hint, bucket, diamond);
        } else {
            UserAssetsBox.updateHint(hint);
            UserAssetsBox.updateBucket(bucket);
            UserAssetsBox.updateDiamond(diamond);
        }
    }
}
