package com.norvarix.coloringbook.adapter;

import com.norvarix.coloringbook.item.ShopItem;
import touch.AdLoadCallback;

public final class StarerBillingListener implements AdLoadCallback {

    public final ShopAdapter.StarerHolder holder;

    public final ShopItem shopItem;

    public StarerBillingListener(ShopAdapter.StarerHolder holder, ShopItem shopItem) {
        this.holder = holder;
        this.shopItem = shopItem;
    }

    /**
     * Callback for the starter row's TouchHandler. It starts billing for this item's SKU.
     */
    @Override
    public void onAction() {
        holder.adapter.launchGooglePlayBilling(shopItem.getSku());
    }
}
