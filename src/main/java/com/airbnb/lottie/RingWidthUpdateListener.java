/*
 * Feeds each frame value of a colour swatch's selection-ring animator into the view's stroke
 * width, then asks the view to redraw.
 */
package com.airbnb.lottie;

import android.animation.ValueAnimator;

import com.norvarix.coloringbook.Views.ColorPickView;

/**
 * Kind 3: grows a colour swatch's selection ring with its animator's value.
 */
public final class RingWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorPickView view;
    public final int kind;

    public RingWidthUpdateListener(ColorPickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as a ValueAnimator.ofFloat does, or this cast
        // throws ClassCastException.
        view.selectedStrokeWidth = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
