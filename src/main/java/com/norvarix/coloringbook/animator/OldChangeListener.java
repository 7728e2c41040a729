/*
 * Counterpart for the outgoing view of a change: its callbacks pass true for the old holder. On
 * end it detaches itself, calls oldChangeAnimationEnd, zeroes the translation, reports the change
 * finished, drops the holder from mChangeAnimations and triggers the completion check.
 */
package com.norvarix.coloringbook.animator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class OldChangeListener extends BaseAnimatorListener {
    public final BaseItemAnimator itemAnimator;
    public final HolderPair changeInfo;
    public final ViewPropertyAnimatorCompat animatorCompat;
    public final RecyclerView.ViewHolder oldHolder;

    public OldChangeListener(BaseItemAnimator itemAnimator, HolderPair changeInfo,
                      final ViewPropertyAnimatorCompat oldViewAnim, RecyclerView.ViewHolder viewHolder) {
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        animatorCompat = oldViewAnim;
        oldHolder = viewHolder;
    }

    @Override
    public void onAnimationStart(View view) {
        itemAnimator.dispatchChangeStarting(changeInfo.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(View view) {
        animatorCompat.setListener(null);
        itemAnimator.oldChangeAnimationEnd(oldHolder);
        // Resets the view handed to the callback rather than a stored one, so whichever view the
        // animator ran on is cleared.
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationY(view, 0);
        itemAnimator.dispatchChangeFinished(changeInfo.oldHolder, true);
        itemAnimator.mChangeAnimations.remove(changeInfo.oldHolder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
