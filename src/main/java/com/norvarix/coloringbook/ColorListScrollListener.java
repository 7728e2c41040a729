/*
 * Keeps GameActivity's record of which colour swatches are on screen: each time the colour list's
 * scroll state changes, it reads the first and last visible positions, stores them on the activity
 * and passes the same pair to the colour pick adapter.
 */
package com.norvarix.coloringbook;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorListScrollListener extends RecyclerView.OnScrollListener {
    public final GameActivity activity;

    public ColorListScrollListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Other layout managers are skipped, so the stored positions keep their old values; either
        // position can be RecyclerView.NO_POSITION when nothing is visible.
        if (layoutManager instanceof LinearLayoutManager) {
            activity.mFirstColorViewPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            activity.mLastColorViewPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            activity.mColorPickAdapter.setFirstLastPosition(activity.mFirstColorViewPos, activity.mLastColorViewPos);
        }
    }
}
