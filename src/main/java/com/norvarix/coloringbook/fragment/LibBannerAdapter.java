/*
 * Binds banner entries to the image views of a carousel built on the youth banner image adapter.
 * For each bound item, it builds an image address from the item's banner field through
 * RequestClientFactory.getImages. It then loads that address with Glide into the holder's image
 * view, with a placeholder and an error drawable, and attaches a click listener carrying this
 * adapter and the position. The owning LibFragment is kept only to check that it is still attached
 * to an activity.
 */
package com.norvarix.coloringbook.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.http.RequestClientFactory;
import com.norvarix.coloringbook.item.BannerData;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public final class LibBannerAdapter extends BannerImageAdapter {

    public final LibFragment fragment;

    public LibBannerAdapter(LibFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public final void onBindView(Object holderObj, Object dataObj, int position, int size) {
        BannerImageHolder holder = (BannerImageHolder) holderObj;
        BannerData.BannerItem item = (BannerData.BannerItem) dataObj;
        if (item != null) {
            try {
                // While the fragment has no activity, binding does nothing, so a detached fragment
                // starts no image load and sets no click listener.
                if (this.fragment.getActivity() != null) {
                    String images = RequestClientFactory.getImages(item.getBanner());
                    ImageView imageView = holder.imageView;
                    if (imageView != null) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    RequestManager requestManager = Glide.with(holder.itemView);
                    RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) requestManager.load(images).placeholder(R.drawable.banner_placeholder)).error(R.drawable.image_error);
                    requestBuilder.into(holder.imageView);
                    holder.itemView.setOnClickListener(new androidx.navigation.BannerClickListener(
                            this,
                            position,
                            1
                    ));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
