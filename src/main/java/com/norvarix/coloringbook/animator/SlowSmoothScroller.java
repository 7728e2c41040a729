/*
 * Linear smooth scroller whose scroll time per pixel is 150 divided by the screen density.
 */
package com.norvarix.coloringbook.animator;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 480 dpi this gives 0.3125 ms per pixel, so a 1000 px scroll takes about 313 ms.
        return 150f / displayMetrics.densityDpi;
    }
}
