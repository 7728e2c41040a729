/*
 * Lays out the activity's color views on the first global layout of the shading container. It then
 * removes the activity's mMyOnGlobalLayoutListener, which must be this listener for the call to
 * happen only once.
 */
package com.norvarix.coloringbook;

import android.view.ViewTreeObserver;

public final class ShadingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShadingEffectActivity activity;

    public ShadingLayoutListener(ShadingEffectActivity shadingEffectActivity) {
        this.activity = shadingEffectActivity;
    }

    @Override
    public final void onGlobalLayout() {
        ShadingEffectActivity shadingEffectActivity = this.activity;
        shadingEffectActivity.layoutColorViews();
        shadingEffectActivity.mShadingEffectContainer.getViewTreeObserver().removeOnGlobalLayoutListener(shadingEffectActivity.mMyOnGlobalLayoutListener);
    }
}
