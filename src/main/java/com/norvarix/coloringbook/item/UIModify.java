package com.norvarix.coloringbook.item;

/**
 * EventBus event to the main screen naming a UI change; the main screen only reads its action.
 */
public class UIModify {
    private final String action;

    public UIModify(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
