package com.yandex.div.internal.widget.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norvarix.coloringbook.Views.ColorPickView;

/**
 * Kind 2: at the end of a colour swatch's ring animation the ring keeps its full width.
 */
public final class RingWidthEndListener extends AnimatorListenerAdapter {
    public final ColorPickView view;
    public final int kind;

    public RingWidthEndListener(ColorPickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.selectedStrokeWidth = view.padding;
        view.invalidate();
    }
}
