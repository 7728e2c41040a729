// Stand-in for DivKit's tab pager (not served): a ViewPager.
package com.yandex.div.internal.widget.tabs;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {
    public ScrollableViewPager(Context context) {
        super(context);
    }
}
