/*
 * Click listener for an "others" shop row that starts billing for the row item's SKU through the
 * owning adapter.
 */
package com.norvarix.coloringbook.adapter;

import android.view.View;

import com.norvarix.coloringbook.item.ShopItem;

public final class OthersBuyClickListener implements View.OnClickListener {

    public final ShopAdapter.OthersHolder holder;

    public final ShopItem shopItem;

    public OthersBuyClickListener(ShopAdapter.OthersHolder holder, ShopItem shopItem) {
        this.holder = holder;
        this.shopItem = shopItem;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.launchGooglePlayBilling(shopItem.getSku());
    }
}
