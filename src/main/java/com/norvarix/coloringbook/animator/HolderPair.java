package com.norvarix.coloringbook.animator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The two holders of one change animation: the outgoing and the incoming one.
 */
public final class HolderPair {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
}
