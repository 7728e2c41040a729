package com.norvarix.coloringbook.adapter;

import com.norvarix.coloringbook.item.ShopItem;
import touch.AdLoadCallback;

public final class VipBillingListener implements AdLoadCallback {

    public final ShopAdapter.VIPHolder holder;

    public final ShopItem shopItem;

    public VipBillingListener(ShopAdapter.VIPHolder holder, ShopItem shopItem) {
        this.holder = holder;
        this.shopItem = shopItem;
    }

    /**
     * Callback for the VIP row's TouchHandler. It starts billing for this item's SKU.
     */
    @Override
    public void onAction() {
        holder.adapter.launchGooglePlayBilling(shopItem.getSku());
    }
}
