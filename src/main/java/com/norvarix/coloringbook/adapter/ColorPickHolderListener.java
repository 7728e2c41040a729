/*
 * Wraps a color-pick view holder as a HolderListener and declares no methods of its own.
 */
package com.norvarix.coloringbook.adapter;

import viewholder.HolderListener;

public final class ColorPickHolderListener implements HolderListener {

    public final ColorPickAdapter.ColorPickViewHolder holder;

    public ColorPickHolderListener(ColorPickAdapter.ColorPickViewHolder holder) {
        this.holder = holder;
    }
}
