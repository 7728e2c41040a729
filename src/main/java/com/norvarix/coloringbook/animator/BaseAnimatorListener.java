/*
 * Gives ViewPropertyAnimatorListener an empty cancel callback, so subclasses may leave it out.
 */
package com.norvarix.coloringbook.animator;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public abstract class BaseAnimatorListener implements ViewPropertyAnimatorListener {
    @Override
    public void onAnimationCancel(final View view) {
    }
}
