/*
 * Adds a pinned flag for each position that subclasses must supply. Pinned rows are created and
 * bound through the adapter's normal methods unless a subclass overrides these two hooks.
 */
package com.norvarix.coloringbook.Views.ryv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    abstract public boolean isPinnedPosition(int i);

    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup viewGroup, int i) {
        return onCreateViewHolder(viewGroup, i);
    }

    public void onBindPinnedViewHolder(VH vh, int i) {
        onBindViewHolder(vh, i);
    }
}
