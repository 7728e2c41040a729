package com.norvarix.coloringbook.item;

/**
 * EventBus event from the finished-picture screen; a count of 1 asks the main screen for the rate
 * prompt.
 */
public class UIGameFinish {
    private final int count;

    public UIGameFinish(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
