/*
 * Ties a color-pick row's Lottie container to an animator's lifecycle. Start makes the container
 * visible, and cancel or end hides it and removes its child views. End also reports the finished
 * pick to GameActivity with this listener's paint id. The activity comes from the holder's finish
 * listener.
 */
package com.norvarix.coloringbook.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.GameEventCallback;

public final class ColorPickAnimatorListener extends AnimatorListenerAdapter {

    public final ColorPickAdapter.ColorPickViewHolder holder;
    public final String paintId;

    public ColorPickAnimatorListener(ColorPickAdapter.ColorPickViewHolder holder, String paintId) {
        this.holder = holder;
        this.paintId = paintId;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // The container may be absent from this row's layout, so each callback checks for null
        // before touching it.
        if (holder.mLottieContainer != null) {
            holder.mLottieContainer.setVisibility(View.GONE);
            holder.mLottieContainer.removeAllViews();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (holder.mLottieContainer != null) {
            holder.mLottieContainer.removeAllViews();
            holder.mLottieContainer.setVisibility(View.GONE);
        }

        // mFinishListener must be a GameEventCallback; any other type makes this cast throw
        // ClassCastException.
        if (holder.mFinishListener != null) {
            GameActivity.dispatchColorPickFinished(((GameEventCallback) holder.mFinishListener).activity, paintId);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (holder.mLottieContainer != null) {
            holder.mLottieContainer.setVisibility(View.VISIBLE);
        }
    }
}
