/*
 * Binds saved-painting status items to square grid cells. Each cell shows the stored preview image
 * and either a percent label or a completed mark, chosen by `isProgress`. The list and the mode
 * can both be swapped at runtime. Each swap re-binds every cell.
 */
package com.norvarix.coloringbook.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.orm.PaintingStatusItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import holders.AdManagerHolder;

/**
 * My works grid of saved paintings, either the ones in progress (with their percent) or the
 * completed ones. A tap opens the painting options; a delete there reloads this list (holder kind
 * 28).
 */
public class MyArtSubListAdapter extends RecyclerView.Adapter<MyArtSubListAdapter.WorkViewHolder> {
    private final Activity mContext;
    /**
     * Side length in pixels applied to both width and height of every cell.
     */
    private final int childItemWidth;
    /**
     * Replaced by reference in setItemCount, not copied; changes made to that list later show only
     * after another notify.
     */
    public List<PaintingStatusItem> mPaintStatusItemList = new ArrayList<>();
    public boolean isProgress;

    public MyArtSubListAdapter(Activity context, int childItemWidth, boolean isProgress) {
        this.mContext = context;
        this.childItemWidth = childItemWidth;
        this.isProgress = isProgress;
    }

    /**
     * Keeps the caller's list itself and redraws every cell.
     */
    public void setItemCount(List<PaintingStatusItem> items) {
        mPaintStatusItemList = items;
        notifyDataSetChanged();
    }

    /**
     * Flips all cells between percent labels and completed marks without changing the items.
     */
    public void setSelectProgressList(boolean isProgress) {
        this.isProgress = isProgress;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPaintStatusItemList.size();
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paint_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        holder.initView(mPaintStatusItemList.get(position));
    }

    public class WorkViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mPaintItemIv;
        private final View mPercent;
        private final TextView mPercentLabel;
        private final View mCompleted;

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout params exist here because the item was inflated against its parent
            // without attaching.
            itemView.getLayoutParams().width = childItemWidth;
            itemView.getLayoutParams().height = childItemWidth;
            mPaintItemIv = itemView.findViewById(R.id.paint_item_iv);
            mPercent = itemView.findViewById(R.id.percentlayout);
            mPercentLabel = itemView.findViewById(R.id.percent_label);
            mCompleted = itemView.findViewById(R.id.completed_iv);
        }

        /**
         * The saved preview changes while painting, so it is never taken from Glide's caches.
         */
        void initView(PaintingStatusItem item) {
            String itemId = item.getItemId();
            Glide.with(mPaintItemIv).load(new File(Analytics.getPreviewPath(mContext, itemId)))
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mPaintItemIv);
            // The surrounding layout is always shown; only the label and the completed mark swap.
            mPercent.setVisibility(View.VISIBLE);
            mPercentLabel.setVisibility(isProgress ? View.VISIBLE : View.GONE);
            mCompleted.setVisibility(isProgress ? View.GONE : View.VISIBLE);
            // The percent text is set even when the label is hidden.
            mPercentLabel.setText(item.getPercent() + "%");
            // The item id is captured at bind time; `!isProgress` tells the options whether this
            // painting is a completed one.
            mPaintItemIv.setOnClickListener(v -> Analytics.showPaintingOptions(mContext, itemId, !isProgress,
                    new AdManagerHolder(MyArtSubListAdapter.this, 28)));
        }
    }
}
