/*
 * Tracks the animation of the incoming view in a change. On start it reports a change starting for
 * the pair's new holder, passing false where OldChangeListener passes true. On end it detaches
 * itself, calls newChangeAnimationEnd, resets the view's translation, reports the change finished,
 * removes the holder from mChangeAnimations and lets the animator check whether every animation is
 * done.
 */
package com.norvarix.coloringbook.animator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class NewChangeListener extends BaseAnimatorListener {
    public final BaseItemAnimator itemAnimator;
    public final HolderPair changeInfo;
    public final ViewPropertyAnimatorCompat animatorCompat;
    public final RecyclerView.ViewHolder newHolder;
    public final View newView;

    public NewChangeListener(BaseItemAnimator itemAnimator, HolderPair changeInfo,
                      ViewPropertyAnimatorCompat newViewAnimation, RecyclerView.ViewHolder newHolder, View newView) {
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        animatorCompat = newViewAnimation;
        this.newHolder = newHolder;
        this.newView = newView;
    }

    @Override
    public void onAnimationStart(View view) {
        itemAnimator.dispatchChangeStarting(changeInfo.newHolder, false);
    }

    @Override
    public void onAnimationEnd(View view) {
        animatorCompat.setListener(null);
        itemAnimator.newChangeAnimationEnd(newHolder);
        // Translation is zeroed so the view is left at its laid-out position instead of keeping
        // the offset the animation moved it by.
        ViewCompat.setTranslationX(newView, 0);
        ViewCompat.setTranslationY(newView, 0);
        itemAnimator.dispatchChangeFinished(changeInfo.newHolder, false);
        itemAnimator.mChangeAnimations.remove(changeInfo.newHolder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
