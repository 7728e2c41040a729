/*
 * Home library screen with a looping banner and a grid of the first category's paintings. A banner
 * click is dispatched by item type to a promo dialog, the coloring screen, a browser link, an
 * in-app purchase query or a confirm dialog. onCreateView builds the banner and grid from the
 * BannerData and CategoryData singletons, and notifyUIRefresh reloads one or the other. Banner
 * playback follows the lifecycle: it starts in onResume, stops in onStop and is destroyed in
 * onDestroyView. Purchase and shop flows report back through PayCallback objects built with this
 * fragment.
 */
package com.norvarix.coloringbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetailsParams;
import com.facebook.appevents.ml.g_2;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;
import com.norvarix.coloringbook.adapter.SpacesItemDecoration;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CategoryData;
import com.norvarix.coloringbook.item.UIRefreshContainer;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import app.billing.BillingCallback;
import app.billing.BillingManager;
import app.billing.SkuDetailsListener;

import callbacks.ConfirmCallback;

import confirm.ConfirmDialog;

import app.dialogs.MainHandler;
import app.dialogs.ProgressDialog;
import app.dialogs.PromoDialog;

import shop.ExitDialog;

import state.AppState;

public class LibFragment extends BaseFragment {
    private final boolean hasNotifyTitle = false;
    private int mBannerLogCounter = 0;
    private Banner mBanner;
    private BannerImageAdapter mBannerAdapter;
    private RecyclerView mRecycleView;
    private PaintCategoryListAdapter mPaintCategoryListAdapter;
    /**
     * Shared callback that the type 5 banner installs on BillingManager; the shop, receive and
     * type 6 flows each create their own PayCallback.
     */
    private final BillingCallback billingCallback = new PayCallback(this);
    /**
     * Assigned only when a type 5 banner is clicked.
     */
    ProgressDialog progressDialog;

    /**
     * position is a zero-based index into BannerData's list but is logged one-based, so position 0
     * with banner name X logs "1:X".
     */
    public final void doBannerClick(int position) {
        BannerData.BannerItem item = (BannerData.BannerItem) BannerData.Instance().getDatas().get(position);
        if (item == null) {
            return;
        }
        Analytics.logEvent(this.getContext(), "banner_click", "" + (position + 1) + ":" + item.getBanner());
        // Type 2 opens PromoDialog with the item URL, 3 opens GameActivity with the itemId extra,
        // 4 opens the URL in a browser, 5 starts a purchase lookup and 6 shows ConfirmDialog.
        switch (item.getType()) {
            case 1:
                String itemID = item.getItemId();
                if (itemID == null || itemID.equalsIgnoreCase("")) {
                    return;
                }
                return;
            case 2:
                new PromoDialog(this.getActivity(), item.getUrl()).show();
                break;
            case 3:
                Analytics.logEvent(this.requireContext(), "pic_click");
                Intent intent = new Intent(this.getContext(), GameActivity.class);
                String itemId = item.getItemId();
                intent.putExtra("itemId", itemId);
                requireContext().startActivity(intent);
                break;
            case 4:
                Context ctx = this.getContext();
                String url = item.getUrl();
                if (ctx == null) {
                    return;
                }

                // startActivity throws when no app can handle the URL; the catch keeps that from
                // ending the click handler with an exception.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    ctx.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 5:
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.show();
                progressDialog.setCancelable(true);
                BillingManager billingManager = BillingManager.getInstance();
                FragmentActivity activity = this.getActivity();
                String sku = item.getItemId();
                BillingCallback call = billingCallback;
                // The query needs a billing client and a callback, and without either the method
                // returns before anything is set on BillingManager.
                if (billingManager.billingClient == null) {
                    return;
                }
                if (call == null) {
                    return;
                }
                // Listener, SKU and application context are stored on the BillingManager singleton
                // before the async query starts.
                billingManager.listener = call;
                billingManager.sku = sku;
                // The request is a single-SKU in-app query built from the banner's item id.
                List<String> list = new ArrayList();
                list.add(sku);
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(list).setType("inapp");
                billingManager.context = (activity.getApplicationContext());
                billingManager.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsListener(billingManager, activity));
                break;
            case 6:
                FragmentActivity hostActivity = this.getActivity();
                PayCallback paycallback = new PayCallback(this);
                // Marks the flow as started from the banner in the global AppState before the
                // dialog opens.
                AppState.fromBanner = true;
                new ConfirmDialog(hostActivity, true, new ConfirmCallback(hostActivity, paycallback, 0)).show();
                break;
        }
    }

    private void initBanner() {
        // The adapter is built from BannerData's current list and attached before the banner
        // options are chained.
        mBannerAdapter = new LibBannerAdapter(this, BannerData.Instance().getDatas());
        mBanner.setAdapter(mBannerAdapter);
        mBannerAdapter.notifyDataSetChanged();
        mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setLoopTime(6000)
                .setScrollTime(800)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedWidth(20)
                .setIndicatorSelectedColorRes(R.color.banner_indicator_selected);
    }

    /**
     * Finds the banner, grid and shop entry and builds the banner. The grid is set up only when
     * CategoryData holds at least one category. With none, mPaintCategoryListAdapter stays null,
     * and the null checks in notifyUIRefresh and onResume then skip the grid.
     */
    private void initView(View view) {
        mBanner = view.findViewById(R.id.lib_banner);
        mRecycleView = view.findViewById(R.id.lib_grid_list);
        View shopEntryLayer = view.findViewById(R.id.shop_main_layer);
        shopEntryLayer.setOnClickListener(v -> {
            openShopDialog();
        });

        initBanner();

        if (CategoryData.Instance().getCategories().size() < 1) {
            if (CategoryData.Instance().getCategories().size() < 4) {
                return;
            }
        } else {
            // Only the first category is shown; subList(0, 1) needs at least one element, which
            // the size check above ensures.
            List<CategoryData.Category> pcl = CategoryData.Instance().getCategories().subList(0, 1);
            boolean isLargeLayout = Analytics.isTablet(this.getContext());
            // Three columns on tablets, two otherwise.
            int spanCount = isLargeLayout ? 3 : 2;
            final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), spanCount);
            mRecycleView.setLayoutManager(mLayoutManager);
            // With no item animator, adapter refreshes redraw in place without change animations.
            mRecycleView.setItemAnimator(null);

            int padding = g_2.dpToPx(getContext(), 6);
            int padding2 = g_2.dpToPx(getContext(), 10);

            // Column width is the screen width minus one 6 dp margin and one 10 dp gap per column,
            // divided by the column count. If the paddings come out at 18 and 30 px on a 1080 px
            // screen, (1080 - 18 - 30 * 2) / 2 = 501 px.
            int itemWidth = (g_2.screenWidth(getActivity()) - padding - padding2 * spanCount) / spanCount;
            mPaintCategoryListAdapter = new PaintCategoryListAdapter(getActivity(), itemWidth);
            // Stable ids let RecyclerView match items by getItemId across the full refreshes done
            // here and in notifyUIRefresh.
            mPaintCategoryListAdapter.setHasStableIds(true);
            mRecycleView.setAdapter(mPaintCategoryListAdapter);
            mRecycleView.addItemDecoration(new SpacesItemDecoration(Analytics.dpToPx(getContext(), 5)));

            mPaintCategoryListAdapter.setPaintItemList(pcl.get(0).getDatas());
            mPaintCategoryListAdapter.notifyDataSetChanged();
        }
    }

    public void update() {
    }

    /**
     * Logs the shop opening, then shows ExitDialog with a fresh PayCallback bound to this fragment
     * as its listener.
     */
    public final void openShopDialog() {
        Analytics.logEvent(this.getContext(), "shop_open_from_main");
        FragmentActivity activity = getActivity();
        ExitDialog exitDialog = new ExitDialog(activity);
        exitDialog.setCancelable(true);
        PayCallback payCallback = new PayCallback(this);
        exitDialog.listener = payCallback;
        exitDialog.show();
    }

    /**
     * Shows MainHandler with a PayCallback bound to this fragment; being package-private, it can
     * be called only from this package.
     */
    final void showReceiveDialog() {
        Context context = getContext();
        MainHandler mainHandler = new MainHandler(context, null);
        mainHandler.callback = new PayCallback(this);
        mainHandler.show();
    }

    /**
     * refreshType 0 redraws the banner from its adapter's list, and 1 reloads the first category's
     * paintings into the grid. Any other value does nothing, and each branch is skipped if its
     * adapter was never built.
     */
    public void notifyUIRefresh(int refreshType) {
        if (refreshType == 0) {
            if (mBannerAdapter != null) {
                mBannerAdapter.notifyDataSetChanged();
            }
        } else if (refreshType == 1) {
            if (mPaintCategoryListAdapter == null) {
                return;
            }
            List<CategoryData.Category> pcl = CategoryData.Instance().getCategories().subList(0, 1);
            mPaintCategoryListAdapter.setPaintItemList(pcl.get(0).getDatas());
            mPaintCategoryListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hierarchy is fully built here, before BaseFragment.onViewCreated records it as the
        // root view.
        View view = inflater.inflate(R.layout.fragment_lib, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        modifyUI();
        UIRefreshContainer mgr = UIRefreshContainer.get();
        // When UIRefreshContainer reports hasUI(1), the grid is redrawn from its current list
        // without reloading from CategoryData.
        if (mgr.hasUI(1) && mPaintCategoryListAdapter != null) {
            mPaintCategoryListAdapter.notifyDataSetChanged();
        }
        // Playback resumes here and pauses in onStop, so the banner runs only while the fragment
        // is started.
        if (mBanner != null) {
            mBanner.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is destroyed together with its view, and the grid adapter reference is
        // dropped so that a recreated view builds a new one.
        if (mBanner != null) {
            mBanner.destroy();
        }
        if (mPaintCategoryListAdapter != null) {
            mPaintCategoryListAdapter = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stop();
        }
    }


    public void modifyUI() {
    }
}
