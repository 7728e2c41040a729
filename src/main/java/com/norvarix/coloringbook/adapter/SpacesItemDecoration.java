package com.norvarix.coloringbook.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Spacing around list items. The grids give every side the same space; the colour strip sets only
 * the top space, under the key "top_decoration".
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public SpacesItemDecoration(int space) {
        mLeft = mTop = mRight = mBottom = space;
    }

    public SpacesItemDecoration(HashMap<String, Integer> spaces) {
        mLeft = mRight = mBottom = 0;
        mTop = spaces.get("top_decoration");
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
