package com.norvarix.coloringbook.adapter;

import android.view.View;

import com.norvarix.coloringbook.fragment.MoreListCallback;
import com.norvarix.coloringbook.item.MoreData;

public final class MoreDataClickListener implements View.OnClickListener {

    public final MoreListAdapter.MyArtPaintStatusItemViewHolder holder;
    public final MoreData moreData;

    public MoreDataClickListener(MoreListAdapter.MyArtPaintStatusItemViewHolder holder, MoreData moreData) {
        this.holder = holder;
        this.moreData = moreData;
    }

    /**
     * Does nothing when the adapter has no click listener. That listener must be a
     * MoreListCallback, and the app's package name and link go to its fragment.
     */
    @Override
    public void onClick(View v) {
        if (holder.adapter.onItemClickListener != null) {
            MoreListCallback listener = (MoreListCallback) holder.adapter.onItemClickListener;
            String packageName = moreData.getPackageName();
            String link = moreData.getLink();
            listener.fragment.toOthersApp(packageName, link);
        }
    }
}
