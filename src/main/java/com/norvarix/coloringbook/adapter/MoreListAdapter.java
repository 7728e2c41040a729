/*
 * Shows a list of MoreData entries as rounded images loaded with Glide. setItemCount swaps in new
 * data and redraws the whole list. Each bind tags the row with its item and attaches a new click
 * listener built from the holder and that item.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.http.RequestClientFactory;
import com.norvarix.coloringbook.item.MoreData;


import state.AppState;

import java.util.ArrayList;
import java.util.List;

public class MoreListAdapter extends RecyclerView.Adapter<MoreListAdapter.MyArtPaintStatusItemViewHolder> {

    private final Activity mContext;
    private final int childItemWidth;
    /**
     * The adapter's own list: setItemCount replaces its contents instead of holding on to the
     * caller's list.
     */
    private final List<MoreData> mMores = new ArrayList<>();
    AdapterListener onItemClickListener;

    public MoreListAdapter(Activity context, int childItemWidth) {
        this.mContext = context;
        this.childItemWidth = childItemWidth;
    }

    @Override
    public int getItemCount() {
        return mMores.size();
    }

    /**
     * Clears and refills the list, then signals a full data change so every visible row is bound
     * again. An empty list leaves no rows.
     */
    public void setItemCount(List<MoreData> mMTextBybooksModels) {
        this.mMores.clear();
        this.mMores.addAll(mMTextBybooksModels);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyArtPaintStatusItemViewHolder holder, int position) {
        // The row view carries its MoreData as a tag. The tag is set again on every bind, so a
        // reused row never keeps an earlier item.
        holder.itemView.setTag(mMores.get(position));
        holder.initItemView(mMores.get(position));
    }

    @NonNull
    @Override
    public MyArtPaintStatusItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyArtPaintStatusItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_art_more_item_view, parent, false));
    }

    public class MyArtPaintStatusItemViewHolder extends RecyclerView.ViewHolder {

        final MoreListAdapter adapter = MoreListAdapter.this;
        private final View mItemView;
        private final ImageView mPaintItemIv;
        private TextView tvName;

        public MyArtPaintStatusItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getLayoutParams();
            mItemView = itemView;
            mPaintItemIv = itemView.findViewById(R.id.paint_item_iv);
        }

        public void initItemView(MoreData itemData) {
            // Builds the image URL from the item's image field and loads it with one fixed
            // placeholder and error drawable and rounded corners. It then replaces the row's click
            // listener with one for the current item.
            final String images2 = RequestClientFactory.getImages2(itemData.getImage());
            Glide.with(mItemView).load(images2).placeholder(R.drawable.verybg).error(R.drawable.verybg).transform(new RoundedCorners(AppState.cornerRadius)).listener(new ImageLoadListener()).into(mPaintItemIv);
            mItemView.setOnClickListener(new MoreDataClickListener(this, itemData));
        }


    }
}
