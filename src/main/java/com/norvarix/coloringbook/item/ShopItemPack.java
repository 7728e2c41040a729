package com.norvarix.coloringbook.item;

import java.util.List;

/**
 * The rows of the shop dialog, in display order.
 */
public class ShopItemPack {
    private List<ShopItem> items;

    public List<ShopItem> getItems() {
        return items;
    }

    public void setItems(List<ShopItem> items) {
        this.items = items;
    }
}
