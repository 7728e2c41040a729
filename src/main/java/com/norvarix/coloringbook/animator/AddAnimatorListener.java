/*
 * Ties one add animation to BaseItemAnimator's bookkeeping for a single view holder. Start and
 * cancel are passed on to the animator. On end the listener is detached, the add is reported
 * finished, the holder is dropped from mAddAnimations and the animator is asked to report overall
 * completion.
 */
package com.norvarix.coloringbook.animator;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class AddAnimatorListener extends BaseAnimatorListener {
    public final BaseItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder holder;
    public final ViewPropertyAnimatorCompat animatorCompat;

    public AddAnimatorListener(BaseItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder,
                        final ViewPropertyAnimatorCompat oldViewAnim) {
        this.itemAnimator = itemAnimator;
        holder = viewHolder;
        animatorCompat = oldViewAnim;
    }

    @Override
    public void onAnimationStart(View view) {
        itemAnimator.dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationCancel(View view) {
        itemAnimator.addAnimationCancel(holder);
    }

    @Override
    public void onAnimationEnd(View view) {
        // The listener is detached first, so the same view animator cannot call back into this
        // holder's bookkeeping again.
        animatorCompat.setListener(null);
        itemAnimator.dispatchAddFinished(holder);
        itemAnimator.mAddAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
