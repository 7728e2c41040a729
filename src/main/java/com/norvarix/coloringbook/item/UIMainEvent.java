package com.norvarix.coloringbook.item;

/**
 * EventBus event to the main screen: "com.receive.refreash.myart.fragment" reloads My Works,
 * "com.receive.select.lib.fragment" selects the library tab.
 */
public class UIMainEvent {
    private final String action;

    public UIMainEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
