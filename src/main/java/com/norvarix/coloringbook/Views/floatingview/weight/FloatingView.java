/*
 * Adds or removes one image view directly in the activity's content frame. The parent checks make
 * showing or dismissing twice harmless.
 */
package com.norvarix.coloringbook.Views.floatingview.weight;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvarix.coloringbook.R;

import analytics.Analytics;

/**
 * The daily-gift icon floating over the right edge of an activity's content. showFloat puts it
 * there, dismissFloatView takes it away again.
 */
public class FloatingView extends AppCompatImageView {
    private final Activity mActivity;

    public FloatingView(Activity activity) {
        super(activity);
        mActivity = activity;
        setImageResource(R.drawable.img_hints_3);
    }

    public void showFloat() {
        // Skips the add when already attached; adding a view that has a parent would throw
        // IllegalStateException.
        if (getParent() == null) {
            // The icon is a 64dp square converted to pixels for the current screen density.
            int size = Analytics.dpToPx(mActivity, 64);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
            ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(this, params);
        }
    }

    public void dismissFloatView() {
        // Removes itself from whichever parent holds it, doing nothing when detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
