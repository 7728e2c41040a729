/*
 * Binds a RecyclerView shop list from a ShopItemPack, picking one of three row layouts by item
 * type: premium, starter pack, or the remaining packs. Each row looks its SKU up in the shared
 * SkuDetailsCache to show the store price. When the SKU is missing, the premium and starter rows
 * are left unbound and the other rows skip their asset views. Buy buttons end in
 * launchGooglePlayBilling, which loads the SKU, context and callback into the BillingManager
 * singleton and then starts the flow. Pack titles are translated through a map built once in the
 * constructor from a string array.
 */
package com.norvarix.coloringbook.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.item.ShopItem;
import com.norvarix.coloringbook.item.ShopItemPack;
import com.norvarix.coloringbook.sign.AssetsItem;

import app.billing.BillingCallback;
import app.billing.BillingManager;
import store.SkuDetailsCache;
import touch.AdLoadCallback;
import touch.TouchHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop Adapter
 */
public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources, string and drawable lookups, and as the activity that launches the
     * billing flow.
     */
    private final Activity act;
    /**
     * Read on every bind and on every count, so getItems() must be non-null and every position
     * must index into it.
     */
    private ShopItemPack items = null;
    private final BillingCallback billingListener;
    /**
     * Keys are the exact item titles. A title that is not one of the four keys maps to null, and
     * setText then leaves the title empty.
     */
    private final Map<String, String> titleMapping = new HashMap<>();
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ITEM_VIP = 0;
    private static final int VIEW_TYPE_ITEM_STARER = 1;
    private static final int VIEW_TYPE_ITEM_OTHERS = 2;

    /**
     * Row for items of type 1 or 9, showing a title and a price button.
     */
    public class VIPHolder extends RecyclerView.ViewHolder {

        // outer adapter, reached from the buy listeners
        final ShopAdapter adapter = ShopAdapter.this;

        public VIPHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Any exception is printed and swallowed, which can leave the row partly bound.
         */
        public void bindViews(ShopItem shopItem) {
            try {
                SkuDetails skuDetails = SkuDetailsCache.getInstance().getSkuDetail(shopItem.getSku(),
                        (List) SkuDetailsCache.getInstance().skuDetailsList);

                // Without cached SkuDetails there is no price to show, so the row stays as
                // inflated.
                if (skuDetails == null) {
                    return;
                }

                String title = titleMapping.get(shopItem.getTitle());

                TextView txtTitle = itemView.findViewById(R.id.itemTitle);
                txtTitle.setText(title);

                Button btnBuy = itemView.findViewById(R.id.btnBuy);

                btnBuy.setText(skuDetails.getPrice());

                // The purchase starts from the TouchHandler callback, not from a click
                // listener.
                TouchHandler pressTouchListener = new TouchHandler();
                AdLoadCallback viewClickCallback = new VipBillingListener(VIPHolder.this, shopItem);
                pressTouchListener.target = btnBuy;
                pressTouchListener.callback = viewClickCallback;
                btnBuy.setOnTouchListener(pressTouchListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row for type 2 items; besides the title and price, it fills one label per asset.
     */
    public class StarerHolder extends RecyclerView.ViewHolder {

        // outer adapter, reached from the buy listeners
        final ShopAdapter adapter = ShopAdapter.this;

        public StarerHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Exceptions, including a failed drawable lookup, are printed and leave the row partly
         * bound.
         */
        public void bindViews(ShopItem shopItem) {
            try {
                SkuDetails skuDetails = SkuDetailsCache.getInstance().getSkuDetail(shopItem.getSku(),
                        (List) SkuDetailsCache.getInstance().skuDetailsList);

                if (skuDetails == null) {
                    return;
                }

                // The value returned for the name "shop_starer_right" + (i + 1) is used as a view
                // id, and zero skips that asset, so assets beyond the layout's views are dropped.
                for (int i = 0; i < shopItem.getItemAssets().size(); i++) {
                    AssetsItem asset = shopItem.getItemAssets().get(i);
                    int resId = com.bumptech.glide.c_2.k0(act, "shop_starer_right" + (i + 1));
                    if (resId != 0) {
                        TextView txtRight = itemView.findViewById(resId);
                        txtRight.setVisibility(View.VISIBLE);
                        txtRight.setText(getLabel(asset.getType(), asset.getQuantity()));

                        // set image
                        Drawable drawable = getDrawable2(asset, (i + 1));

                        if (drawable != null) {
                            // setCompoundDrawables draws nothing without bounds, so the drawable's
                            // minimum size is applied first; starter rows put the icon on top,
                            // while other rows put it on the left.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            txtRight.setCompoundDrawables(null, drawable, null, null);
                        }
                    }
                }

                String title = titleMapping.get(shopItem.getTitle());

                TextView txtTitle = itemView.findViewById(R.id.itemTitle);
                txtTitle.setText(title);

                Button btnBuy = itemView.findViewById(R.id.btnBuy);

                btnBuy.setText(skuDetails.getPrice());

                TouchHandler pressTouchListener = new TouchHandler();
                AdLoadCallback viewClickCallback = new StarerBillingListener(StarerHolder.this, shopItem);
                pressTouchListener.target = btnBuy;
                pressTouchListener.callback = viewClickCallback;
                btnBuy.setOnTouchListener(pressTouchListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row for every other type and for null entries; it binds by position because isBucketOrHint
     * and isVideoToken decide its title text from the index.
     */
    public class OthersHolder extends RecyclerView.ViewHolder {

        // outer adapter, reached from the buy listeners
        final ShopAdapter adapter = ShopAdapter.this;

        public OthersHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Unlike the other holders, this method has no try/catch, so an exception here reaches the
         * RecyclerView.
         */
        public void bindViews(int currentPosition) {
            ShopItem shopItem = items.getItems().get(currentPosition);

            TextView txtTitle = itemView.findViewById(R.id.dialog_shop_item_others_title);
            TextView txtTitleDesc = itemView.findViewById(R.id.dialog_shop_item_others_desc);

            // Only the bucket/hint slot and the video-token slot show a title and description;
            // other rows hide both.
            if (isBucketOrHint(currentPosition) || isVideoToken(currentPosition)) {
                txtTitle.setVisibility(View.VISIBLE);
                String title = titleMapping.get(shopItem.getTitle());
                txtTitle.setText(title);

                txtTitleDesc.setVisibility(View.VISIBLE);

                // With 6 items, position 2 gets the bucket description and position 4 gets the
                // dialog_shop_hintDes string. With a size other than 5 or 6, every row takes the
                // bucket branch.
                if (isBucketOrHint(currentPosition)) {
                    txtTitleDesc.setText(R.string.dialog_shop_bucketDes);
                } else {
                    txtTitleDesc.setText(R.string.dialog_shop_hintDes);
                }
            } else {
                txtTitle.setVisibility(View.GONE);
                txtTitleDesc.setVisibility(View.GONE);
            }

            for (int i = 0; i < shopItem.getItemAssets().size(); i++) {
                AssetsItem asset = shopItem.getItemAssets().get(i);

                // View names use the zero-based index, for example dialog_shop_item_assets0 for
                // the first asset, while the icon position below is i + 1.
                int assetResId = com.bumptech.glide.c_2.k0(act, "dialog_shop_item_assets" + i);
                int buyResId = com.bumptech.glide.c_2.k0(act, "dialog_shop_item_assets_buy" + i);
                int disResId = com.bumptech.glide.c_2.k0(act, "dialog_shop_item_assets_discount" + i);

                SkuDetails skuDetails = SkuDetailsCache.getInstance().getSkuDetail(shopItem.getSku(),
                        (List) SkuDetailsCache.getInstance().skuDetailsList);

                // A missing SKU skips this asset's views but the loop goes on with the next asset.
                if (skuDetails == null) {
                    continue;
                }

                if (assetResId != 0) {
                    TextView txtBuyType = itemView.findViewById(assetResId);
                    txtBuyType.setVisibility(View.VISIBLE);
                    txtBuyType.setText(getLabel(asset.getType(), asset.getQuantity()));

                    // set image
                    Drawable drawable = getDrawable2(asset, (i + 1));

                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        txtBuyType.setCompoundDrawables(drawable, null, null, null);
                    }
                }

                if (buyResId != 0) {
                    Button btnBuy = itemView.findViewById(buyResId);
                    btnBuy.setText(skuDetails.getPrice());

                    // Every buy button in the row starts billing for the row item's one SKU.
                    btnBuy.setOnClickListener(new OthersBuyClickListener(OthersHolder.this, shopItem));
                }

                if (disResId != 0) {
                    // The discount text is set only when the asset has one; otherwise the view
                    // keeps the text it already had.
                    if (asset.getDiscount() != null) {
                        TextView txtDesc = itemView.findViewById(disResId);
                        txtDesc.setText(asset.getDiscount());
                    }
                }
            }
        }
    }

    /**
     * Chooses an asset icon by type: 1 is hints, 2 is bucket and 3 is video token, each with a
     * suffix from getResIndexByPosition, and 4 is a fixed remove-ads icon. Other types return
     * null, which callers skip. For example, a type 2 asset at position 2 loads img_bucket_3.
     */
    private Drawable getDrawable2(AssetsItem asset, int position) {
        Drawable drawable = null;
        String imgPrefix = "";
        switch (asset.getType()) {
            case 1:
                imgPrefix = "img_hints_" + getResIndexByPosition(position);
                // If no drawable matches the name, getIdentifier returns 0 and
                // ResourcesCompat.getDrawable throws Resources.NotFoundException.
                drawable = ResourcesCompat.getDrawable(act.getResources(),
                        act.getResources().getIdentifier(imgPrefix,
                                "drawable", act.getPackageName()), null);
                break;
            case 2:
                imgPrefix = "img_bucket_" + getResIndexByPosition(position);
                drawable = ResourcesCompat.getDrawable(act.getResources(),
                        act.getResources().getIdentifier(imgPrefix,
                                "drawable", act.getPackageName()), null);
                break;
            case 3:
                imgPrefix = "img_video_token_" + getResIndexByPosition(position);
                drawable = ResourcesCompat.getDrawable(act.getResources(),
                        act.getResources().getIdentifier(imgPrefix, "drawable",
                                act.getPackageName()), null);
                break;
            case 4:
                drawable = ResourcesCompat.getDrawable(act.getResources(),
                        R.drawable.ic_remove_ads, null);
                break;
            default:
                break;
        }
        return drawable;
    }

    /**
     * The items are only referenced, so the list must stay in step with any notify calls made on
     * this adapter.
     */
    public ShopAdapter(Activity act, ShopItemPack items, BillingCallback billingListener) {
        this.act = act;
        this.items = items;
        this.billingListener = billingListener;

        String[] listItems;

        // The array needs at least four entries, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        listItems = act.getResources().getStringArray(R.array.shop_items);

        // GO_PREMIUM
        titleMapping.put("GO PREMIUM", listItems[0]);

        // Starter Pack
        titleMapping.put("Starter's Pack", listItems[1]);     // starter pack

        // Bucket + Hint
        titleMapping.put("Hints&Buckets", listItems[2]); // bucket + hint

        // Video Token
        titleMapping.put("Video Token", listItems[3]); // video token
    }

    /**
     * Returns "3" only for position 2 and "2" for every other position, including 1 and
     * out-of-range values.
     */
    public String getResIndexByPosition(int position) {
        if (position == 1) {
            return "2";
        } else if (position == 2) {
            return "3";
        } else {
            return "2";
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The else branch covers VIEW_TYPE_ITEM_OTHERS and any unknown type.
        if (viewType == VIEW_TYPE_ITEM_VIP) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_shop_item_vip, parent, false);
            return new VIPHolder(itemView);
        } else if (viewType == VIEW_TYPE_ITEM_STARER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_shop_item_starer, parent, false);
            return new StarerHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_shop_item_others, parent, false);
            return new OthersHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts hold because getItemViewType returns the same type here that
        // onCreateViewHolder used to build this holder.
        if (getItemViewType(position) == VIEW_TYPE_ITEM_VIP) {
            ((VIPHolder) holder).bindViews(items.getItems().get(position));
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM_STARER) {
            ((StarerHolder) holder).bindViews(items.getItems().get(position));
        } else {
            ((OthersHolder) holder).bindViews(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when it moves.
        return position;
    }

    /**
     * Types 1 and 9 share the premium layout and type 2 is the starter pack; any other type, or a
     * null entry, uses the others layout.
     */
    @Override
    public int getItemViewType(int position) {
        ShopItem shopItem = items.getItems().get(position);
        if (shopItem == null) {
            return VIEW_TYPE_ITEM_OTHERS;
        }

        if (shopItem.getType() == 1 || shopItem.getType() == 9) {
            return VIEW_TYPE_ITEM_VIP;
        } else if (shopItem.getType() == 2) {
            return VIEW_TYPE_ITEM_STARER;
        } else {
            return VIEW_TYPE_ITEM_OTHERS;
        }
    }

    @Override
    public int getItemCount() {
        return items.getItems().size();
    }

    /**
     * For example, type 2 with quantity 5 gives the buckets label followed by " X5". Type 3 uses
     * the videos string, and every other type, 1 and 4 included, uses the hints string.
     */
    private String getLabel(int type, int quantity) {
        String label;
        switch (type) {
            case 2:
                label = act.getString(R.string.dialog_shop_buckets);
                break;
            case 3:
                label = act.getString(R.string.dialog_shop_videos);
                break;
            default:
                label = act.getString(R.string.dialog_shop_hints);
                break;
        }
        return label + " X" + quantity;
    }

    /**
     * Package-private so the buy listeners can reach it through their holder's adapter field. It
     * returns silently when the SKU is not cached.
     */
    final void launchGooglePlayBilling(String productID) {
        SkuDetails skuDetails = SkuDetailsCache.getInstance().getSkuDetail(
                productID, (List) SkuDetailsCache.getInstance().skuDetailsList);

        if (skuDetails == null) {
            return;
        }

        // The manager is a shared singleton, so a later launch overwrites the listener, sku and
        // context that this one stores.
        BillingManager manager = BillingManager.getInstance();

        try {
            manager.listener = billingListener;
            // The purchase listeners grant this sku with this context once the store confirms it.
            manager.sku = productID;
            manager.context = act.getApplicationContext();
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            // The response code reports only whether the flow launched, not whether a purchase
            // completed; onFlowLaunched receives that code.
            int responseCode = manager.billingClient.launchBillingFlow(act, params).getResponseCode();
            BillingCallback callback = manager.listener;
            if (callback != null) {
                callback.onFlowLaunched(responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param position position of purchase item
     * @return true if the item at this position is the bucket and hint pack
     */
    public boolean isBucketOrHint(int position) {
        // The slot depends on list size: position 2 with 6 items and position 1 with 5. Any other
        // size answers true for every position.
        if (items.getItems().size() == 6) {
            return position == 2;    // 2 == bucket
        } else if (items.getItems().size() == 5) {
            return position == 1;
        } else {
            return true;
        }
    }

    public boolean isVideoToken(int position) {
        // The token sits at position 4 with 6 items and at position 3 with 5. Other sizes answer
        // true for every position, but the bucket branch in OthersHolder is checked first.
        if (items.getItems().size() == 6) {
            return position == 4;    // 4 == token
        } else if (items.getItems().size() == 5) {
            return position == 3;
        } else {
            return true;
        }
    }
}
