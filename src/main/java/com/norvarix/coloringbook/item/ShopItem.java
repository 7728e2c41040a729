package com.norvarix.coloringbook.item;

import com.norvarix.coloringbook.sign.AssetsItem;

import java.util.List;

/**
 * One shop row: its Play sku, title, row kind (1 and 9 VIP, 2 starter pack, others plain packs)
 * and the assets it grants.
 */
public class ShopItem {
    private int type;
    private String sku;
    private String title;
    private List<AssetsItem> itemAssets;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AssetsItem> getItemAssets() {
        return itemAssets;
    }

    public void setItemAssets(List<AssetsItem> itemAssets) {
        this.itemAssets = itemAssets;
    }
}
