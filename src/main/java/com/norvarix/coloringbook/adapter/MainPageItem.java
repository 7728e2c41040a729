package com.norvarix.coloringbook.adapter;

import androidx.fragment.app.Fragment;

/**
 * One page of the main pager: its fragment and the tab icon and title that stand for it.
 */
public final class MainPageItem {
    public final Fragment fragment;
    public final int icon;
    public final int text;

    public MainPageItem(Fragment fragment, int icon, int text) {
        this.fragment = fragment;
        this.icon = icon;
        this.text = text;
    }
}
