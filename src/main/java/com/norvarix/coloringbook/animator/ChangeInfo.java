/*
 * Mutable record of a change animation's old view holder and its old and new left and top
 * positions.
 */
package com.norvarix.coloringbook.animator;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public int oldLeft;
    public int oldTop;
    public int newLeft;
    public int newTop;
}
