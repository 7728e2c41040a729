package com.norvarix.coloringbook.animator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Base of the list animators whose listeners live in this package: it keeps the running add and
 * change sets and the hooks those listeners call when an animation ends or is cancelled.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();

    /** A cancelled add leaves the view fully shown. */
    public void addAnimationCancel(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(1f);
    }

    /** The outgoing view of a change ends shown, ready to be reused. */
    public void oldChangeAnimationEnd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(1f);
    }

    /** The incoming view of a change ends shown. */
    public void newChangeAnimationEnd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(1f);
    }

    /** Tells RecyclerView once no animation runs any more. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
