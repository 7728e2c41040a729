/*
 * Selects one gradient swatch on the shading screen. A click clears the selected mark on every
 * swatch in the activity's container and marks this listener's own view. It then stores this
 * swatch's start and end colors through the ShadingColors instance.
 */
package com.norvarix.coloringbook;

import android.view.View;

import com.norvarix.coloringbook.Views.ShadingEffectView;
import com.norvarix.coloringbook.item.ShadingColors;

public final class ShadingColorClickListener implements View.OnClickListener {
    public final String colorEnd;
    public final String colorStart;
    public final ShadingEffectView view;
    public final ShadingEffectActivity activity;

    public ShadingColorClickListener(ShadingEffectActivity shadingEffectActivity, ShadingEffectView shadingEffectView, String colorStart, String colorEnd) {
        this.activity = shadingEffectActivity;
        this.view = shadingEffectView;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
    }

    @Override
    public final void onClick(View view) {
        // Every child of mShadingEffectContainer is cast to ShadingEffectView, so the container
        // must hold only those. Only views that were showing the mark are reset and redrawn.
        for (int i = 0; i < activity.mShadingEffectContainer.getChildCount(); i++) {
            ShadingEffectView shadingEffectView = (ShadingEffectView) activity.mShadingEffectContainer.getChildAt(i);
            if (shadingEffectView.showSelected) {
                shadingEffectView.setIsShowSelected(false);
                shadingEffectView.invalidate();
            }
        }
        // This view is marked after the loop, so it ends up selected even if it was among the
        // views just cleared.
        this.view.setIsShowSelected(true);
        this.view.invalidate();
        ShadingColors.Instance().setShadingColors(this.activity, this.colorStart, this.colorEnd);
    }
}
