package com.norvarix.coloringbook.item;

/**
 * EventBus event from the finished-picture screen: open this picture (with its category id) next.
 */
public class UIGOToPaint {
    private final String itemId;
    private final String flagId;

    public UIGOToPaint(String itemId, String flagId) {
        this.itemId = itemId;
        this.flagId = flagId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getFlagId() {
        return flagId;
    }
}
