/*
 * Passes every touch on the view it is set on to GameActivity.dispatchTouch, whose boolean result
 * tells Android whether the event counts as consumed.
 */
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

import com.norvarix.coloringbook.GameActivity;

/**
 * Kind 1: GameActivity's touch filter for its download progress bar.
 */
public final class ProgressTouchListener implements View.OnTouchListener {
    public final int kind;

    public ProgressTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return GameActivity.dispatchTouch(view, event);
    }
}
