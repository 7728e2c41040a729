/*
 * Shows painting items as square grid cells and opens the painting screen for a chosen item.
 * setPaintItemList fills the adapter's own list and can drop items the local database marks
 * completed. Each bind picks the cover source: a saved preview with progress when both the preview
 * file and a database record exist, otherwise a bundled asset or a network image. goPaint may show
 * an interstitial ad first. The badges are set on every bind because holders are reused.
 */
package com.norvarix.coloringbook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.http.RequestClientFactory;
import com.norvarix.coloringbook.item.CommonData;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.PaintingStatusItem;
import com.norvarix.coloringbook.orm.UserFavoritesBox;

import ads.manager.AdManager;
import ads.manager.PrefsHelper;

import app.paint.PaintClickListener;
import app.ui.ImageRequestListener;
import app.util.CommonUtils;

import state.AppState;

import analytics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PaintCategoryListAdapter extends RecyclerView.Adapter<PaintCategoryListAdapter.OilViewHolder> {

    /**
     * Bind positions index into this list; setPaintItemList clears and refills it.
     */
    private final List<CommonData> mPaintItemList = new ArrayList<>();
    private AdapterCallback onItemClick;
    private boolean showTag = true;
    private boolean isLoadFromDaily = false;
    private boolean isDisplayLock = false;
    /**
     * One click listener, built with this adapter, is shared by every row's image view.
     */
    private final View.OnClickListener mOnClickListener = new PaintClickListener(this);
    private final int childItemWidth;
    public final Activity mContext;

    public PaintCategoryListAdapter(Activity context, int childItemWidth) {
        this.mContext = context;
        this.childItemWidth = childItemWidth;
    }

    /**
     * An entry that didn't come from an ad shows the "enter" interstitial first when AdManager
     * allows it. The painting screen then opens only from the callback with status 1, so any other
     * status opens nothing. Entries that came from an ad, or that can't show the interstitial,
     * open at once.
     */
    public final void goPaint(String item_id, String g_flag, boolean isFromAd) {
        final boolean canShow = AdManager.canShowInterstitial(mContext, "enter");
        if (!isFromAd && canShow) {
            // Status 1: the ad was closed.
            AdManager.showInterstitial(mContext, "enter", status -> {
                if (status == 1) {
                    startActivity(item_id, g_flag, isFromAd);
                }
            });
        } else {
            startActivity(item_id, g_flag, isFromAd);
        }
    }

    /**
     * Passes the source (ad video or normal), g_flag and the item id as extras, and starts
     * GameActivity with request code 1111, so the result comes back to mContext's
     * onActivityResult.
     */
    public final void startActivity(final String itemId, final String g_flag, final boolean isFromAd) {
        final Intent intent = new Intent(mContext, GameActivity.class);
        intent.putExtra("src", isFromAd ? "src_ad_video" : "src_normal");
        intent.putExtra("g_flag", g_flag);
        intent.putExtra("itemId", itemId);
        mContext.startActivityForResult(intent, 1111);
    }

    @Override
    public int getItemCount() {
        return mPaintItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isDisplayLock() {
        return isDisplayLock;
    }

    public boolean isLoadFromDaily() {
        return isLoadFromDaily;
    }

    public void setDisplayLock(boolean displayLock) {
        isDisplayLock = displayLock;
    }

    public void setLoadFromDaily(boolean loadFromDaily) {
        isLoadFromDaily = loadFromDaily;
    }

    public void setOnItemClickListener(AdapterCallback listener) {
    }

    @Override
    public void onBindViewHolder(@NonNull OilViewHolder holder, int position) {
        holder.initView(mPaintItemList.get(position));
    }

    @NonNull
    @Override
    public OilViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OilViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paint_item_view, parent, false));
    }

    /**
     * When the "p_hide_colored_open" preference is on, each item costs one database lookup. An
     * item is skipped only if its record has status "completed" in any letter case; items with no
     * record are kept. No change notification is sent here.
     */
    public void setPaintItemList(List<CommonData> mPaintItemList) {
        this.mPaintItemList.clear();
        boolean hideCompleted = PrefsHelper.getBoolean(mContext, "p_hide_colored_open", false);
        if (hideCompleted) {
            for (CommonData item : mPaintItemList) {
                final PaintingStatusItem tmp = OilPaintDBHelper.queryPaintingItem(item.getItemId());
                if (tmp != null && tmp.getStatus().equalsIgnoreCase("completed")) {
                    continue;
                }
                this.mPaintItemList.add(item);
            }
        } else {
            this.mPaintItemList.addAll(mPaintItemList);
        }
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public class OilViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mPaintItemIv;
        private final ImageView mItemAD;
        private final TextView mItemHard;
        private final TextView mPaintItemTagIv;
        private final View mView;
        private final RelativeLayout mPercent;
        private final TextView mPercentLabel;
        private final ImageView mCompleted;
        final ImageView mFav;

        /**
         * Makes every cell a square of childItemWidth by editing the layout params the inflater
         * built from the parent.
         */
        public OilViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = childItemWidth;
            layoutParams.height = childItemWidth;
            mPaintItemIv = itemView.findViewById(R.id.paint_item_iv);
            mPercent = itemView.findViewById(R.id.percentlayout);
            mCompleted = itemView.findViewById(R.id.completed_iv);
            mItemAD = itemView.findViewById(R.id.item_ad);
            mItemHard = itemView.findViewById(R.id.item_hard);
            mPaintItemTagIv = itemView.findViewById(R.id.paint_item_tag_iv);
            mPercentLabel = itemView.findViewById(R.id.percent_label);
            mFav = itemView.findViewById(R.id.fav);
        }

        /**
         * Loads the bundled cover at items/<id>/cover.jpg in assets, fitted to the view with
         * rounded corners and cached in memory and on disk.
         */
        private void loadAssetItem(String picUrl) {
            final Uri uri = Uri.parse("file:///android_asset/items/" + picUrl + "/cover.jpg");
            final Activity context = mContext;
            final View container = mView;
            final ImageView iv = mPaintItemIv;
            final RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter();
            Glide.with(container)
                    .load(uri)
                    .apply(options)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.item_placeholder))
                    .transform(new RoundedCorners(AppState.cornerRadius))
                    .error(R.drawable.item_background)
                    .listener(new ImageRequestListener(uri, context, 0))
                    .into(iv);
        }


        private void loadItem(String picUrl) {
            if (PaintCategoryListAdapter.this.isLoadFromDaily()) {
                if ("Daily".equals(AppState.getCategory(picUrl))) {
                }
            }
            // Builds the network cover URL for the item and hands the loading to
            // CommonUtils.loadImageInto, together with the item id.
            final String coverUrl = RequestClientFactory.getCover(picUrl);
            CommonUtils.loadImageInto(mContext, mView, picUrl, coverUrl, mPaintItemIv);
        }

        /**
         * With reload false, the preview file is read with memory and disk caching off, so a
         * preview rewritten at the same path shows its newest pixels and not a cached copy. With
         * reload true, Glide's default caching is used.
         */
        private void loadLocalItem(String picUrl, String filePath, boolean reload) {
            if (reload) {
                Glide
                        .with(mView)
                        .load(filePath)
                        .transform(new RoundedCorners(AppState.cornerRadius))
                        .into(mPaintItemIv);
            } else {
                Glide
                        .with(mView)
                        .load(filePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new RoundedCorners(AppState.cornerRadius))
                        .into(mPaintItemIv);
            }
        }

        public void initView(CommonData itemData) {
            // Tag 1 marks a new item and shows the new-icon badge; any other tag hides it.
            if (itemData.getTag() != 1) {
                mPaintItemTagIv.setVisibility(View.GONE);
            } else {
                mPaintItemTagIv.setVisibility(View.VISIBLE);
                mPaintItemTagIv.setBackgroundResource(R.drawable.new_icon);
            }

            final String itemId = itemData.getItemId();
            // Progress and completed marks start hidden on each bind and come back below only when
            // a saved painting is found, so a reused holder drops the last item's state.
            mPercent.setVisibility(View.GONE);
            mCompleted.setVisibility(View.GONE);
            final String xtag = itemData.getXtag();
            if (xtag != null) {
                if (xtag.contains("video")) {
                    // The video badge is hidden when the "sp:watch:video" string contains this
                    // item's id or when ads are removed. A null string falls through to the ads
                    // check.
                    final String ins = PrefsHelper.getString(mContext, "sp:watch:video");
                    if (ins != null && ins.contains(itemId)) {
                        mItemAD.setVisibility(View.GONE);
                    } else if (Analytics.isAdsRemoved(mContext)) {
                        mItemAD.setVisibility(View.GONE);
                    } else {
                        mItemAD.setVisibility(View.VISIBLE);
                    }
                } else {
                    mItemAD.setVisibility(View.GONE);
                }

                if (xtag.contains("hard")) {
                    mItemHard.setVisibility(View.VISIBLE);
                } else {
                    mItemHard.setVisibility(View.GONE);
                }
            } else {
                mItemAD.setVisibility(View.GONE);
                mItemHard.setVisibility(View.GONE);
            }

            // Tag 3 items always load from the getImages URL. Other items pick a source by whether
            // a local preview file exists and whether the database has a record for it.
            if (itemData.getTag() != 3) {
                final String filePath = Analytics.getPreviewPath(mContext, itemId);
                final File file = new File(filePath);
                if (file.exists()) {
                    final PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem(itemId);
                    // A preview file with no database record is ignored, and the item loads like a
                    // fresh one: src 1 from bundled assets, any other src from the network.
                    if (item == null) {
                        if (itemData.getSrc() == 1) {
                            loadAssetItem(itemId);
                        } else {
                            loadItem(itemId);
                        }
                    } else {
                        // A saved painting hides the ad badge and shows the local preview, read
                        // uncached so recent work appears. It also shows either the completed mark
                        // or the progress label.
                        mItemAD.setVisibility(View.GONE);
                        mPercent.setVisibility(View.VISIBLE);
                        loadLocalItem(itemId, filePath, false);
                        final String status = item.getStatus();
                        if (status.equalsIgnoreCase("completed")) {
                            mCompleted.setVisibility(View.VISIBLE);
                            mPercentLabel.setVisibility(View.GONE);
                        } else {
                            mCompleted.setVisibility(View.GONE);
                            mPercentLabel.setVisibility(View.VISIBLE);
                            // A percent of zero shows no figure, so a reused row drops the one before.
                            if (item.getPercent() > 0) {
                                mPercentLabel.setText(item.getPercent() + "%");
                            } else {
                                mPercentLabel.setText("");
                            }
                        }
                    }
                } else {
                    if (itemData.getSrc() == 1) {
                        loadAssetItem(itemId);
                    } else {
                        loadItem(itemId);
                    }
                }
            } else {
                final String images1 = RequestClientFactory.getImages(itemId);
                CommonUtils.loadImageInto(mContext, mView, itemId, images1, mPaintItemIv);
            }

            {
                // The favorite icon shows whether UserFavoritesBox holds this id. A new listener
                // is attached on every bind, so it acts on the current item.
                if (UserFavoritesBox.getUserFavorite(itemId) == null) {
                    mFav.setImageResource(R.drawable.ic_favorite_edit);
                } else {
                    mFav.setImageResource(R.drawable.ic_faved);
                }
                mFav.setOnClickListener(new FavoriteClickListener(OilViewHolder.this, itemId, itemData));
            }

            // The bound item is stored as the image view's tag, so the shared listener, which is
            // given the clicked view, can reach the item through it.
            mPaintItemIv.setTag(itemData);
            mPaintItemIv.setOnClickListener(mOnClickListener);
        }
    }
}
