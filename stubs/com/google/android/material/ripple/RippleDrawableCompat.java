// Stand-in for Material's RippleDrawableCompat (Material not served here): draws the shape of its state.
package com.google.android.material.ripple;

import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.Drawable;

import ripple.RippleDrawableState;

public class RippleDrawableCompat extends LayerDrawable {
    public RippleDrawableCompat(RippleDrawableState state) {
        super(new Drawable[] {state.shapeDrawable});
    }
}
