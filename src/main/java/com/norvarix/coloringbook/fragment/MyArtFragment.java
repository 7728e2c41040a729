/*
 * Three-tab gallery of the user's artwork shown in one grid. In-progress and completed paintings
 * come from OilPaintDBHelper into MyArtSubListAdapter, and favorites come from UserFavoritesBox
 * into PaintCategoryListAdapter. A tab click sets mTabSelectedIndex through updateTabSelectStatus,
 * then updateListData swaps the grid's adapter, loads the list and toggles the empty placeholder.
 * Setup runs from onCreateView, and onResume reloads when UIRefreshContainer reports hasUI(3).
 */
package com.norvarix.coloringbook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.ml.g_2;
import com.norvarix.coloringbook.MainActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.Views.RedPointImageView;
import com.norvarix.coloringbook.adapter.MyArtSubListAdapter;
import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;
import com.norvarix.coloringbook.adapter.SpacesItemDecoration;
import com.norvarix.coloringbook.item.CommonData;
import com.norvarix.coloringbook.item.UIRefreshContainer;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.PaintingStatusItem;
import com.norvarix.coloringbook.orm.UserFavoritesBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.manager.AdManager;

import analytics.Analytics;

public class MyArtFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These ids are the keys of mTabList and the values that mTabSelectedIndex holds.
     */
    private static final int TAB_SELECTED_PROGRESS = 1;
    private static final int TAB_SELECTED_COMPLETED = 2;
    private static final int TAB_SELECTED_FAVORITES = 3;
    private static final int WHAT_BREATH = 1;
    /**
     * Maps each tab id to its TextView; onDestroyView clears it and initView fills it again for
     * each new view.
     */
    private final Map<Integer, TextView> mTabList = new HashMap<>();
    private LinearLayout mWorkPlaceHolder;
    private TextView mTabProgress, mTabCompleted, mTabFavorites;
    private RedPointImageView mGiftBox;
    private RecyclerView mWorkList;
    private MyArtSubListAdapter mWorkAdapter;
    private PaintCategoryListAdapter mFavAdapter;
    /**
     * Starts on the progress tab, and initList selects that tab again whenever a view is built.
     */
    private int mTabSelectedIndex = TAB_SELECTED_PROGRESS;
    private boolean isPad;

    /**
     * Order matters: isPad must be set before initWorkList reads it for the column count, and the
     * tab must be selected before updateListData picks a data source.
     */
    private void initList() {
        isPad = Analytics.isTablet(this.getContext());
        updateTabSelectStatus(mTabProgress);
        initWorkList();
        updateListData();
    }

    private void initView(View view) {
        mWorkPlaceHolder = view.findViewById(R.id.empty_placeholder);

        mTabProgress = view.findViewById(R.id.tab_progress);
        mTabCompleted = view.findViewById(R.id.tab_completed);
        mTabFavorites = view.findViewById(R.id.tab_favorite);

        mWorkList = view.findViewById(R.id.works_list);

        ImageView mShopLogo = view.findViewById(R.id.shop_entry_btn);
        // The host activity must be a MainActivity for this cast to succeed.
        mShopLogo.setOnClickListener(v -> {
            ((MainActivity) getActivity()).openShopDialog();
        });

        mTabList.put(TAB_SELECTED_PROGRESS, mTabProgress);
        mTabList.put(TAB_SELECTED_COMPLETED, mTabCompleted);
        mTabList.put(TAB_SELECTED_FAVORITES, mTabFavorites);

        mTabProgress.setOnClickListener(this);
        mTabCompleted.setOnClickListener(this);
        mTabFavorites.setOnClickListener(this);

        initList();

        // The banner ad keyed no_water is requested only while AdManager reports it as not yet
        // loaded.
        if (!AdManager.hasAdsLoaded("no_water")) {
            AdManager.loadBanner(0, this.getActivity(), "no_water", true);
        }

    }

    /**
     * Builds both adapters sized to one grid column, using three columns on tablets and two
     * otherwise. The width formula matches the library grid: if the paddings come out at 18 and 30
     * px on a 1080 px screen, (1080 - 18 - 60) / 2 = 501 px.
     */
    private void initWorkList() {
        int spanCount = this.isPad ? 3 : 2;
        int padding = g_2.dpToPx(getContext(), 6);
        int padding2 = g_2.dpToPx(getContext(), 10);
        int itemWidth = (g_2.screenWidth(getActivity()) - padding - padding2 * spanCount) / spanCount;
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), this.isPad ? 3 : 2);
        mWorkList.setLayoutManager(mLayoutManager);
        mWorkList.setAdapter(mWorkAdapter);
        mWorkList.addItemDecoration(new SpacesItemDecoration(Analytics.dpToPx(getContext(), 5)));

        // The progress flag given here is only the starting mode; updateListData sets it again on
        // every refresh through setSelectProgressList.
        mWorkAdapter = new MyArtSubListAdapter(getActivity(), itemWidth, mTabSelectedIndex == TAB_SELECTED_PROGRESS);
        mFavAdapter = new PaintCategoryListAdapter(getActivity(), itemWidth);
    }

    /**
     * Returns if no view has been built yet, and creates the adapters if they are missing.
     */
    private void updateListData() {
        if (mWorkList == null) {
            return;
        }

        if (mWorkAdapter == null) {
            initWorkList();
        }
        // For favorites the placeholder shows when the list is null or empty, and the list is
        // handed to mFavAdapter in both cases.
        if (mTabSelectedIndex == TAB_SELECTED_FAVORITES) {
            List<CommonData> data = UserFavoritesBox.getUserFavorites();
            if (data == null || data.size() <= 0) {
                mWorkPlaceHolder.setVisibility(View.VISIBLE);
                mWorkList.setVisibility(View.GONE);
            } else {
                mWorkPlaceHolder.setVisibility(View.GONE);
                mWorkList.setVisibility(View.VISIBLE);
            }
            mWorkList.setAdapter(mFavAdapter);
            mFavAdapter.setPaintItemList(data);
        } else {
            // The progress and completed tabs share mWorkAdapter and differ only in the database
            // query and the progress flag set below.
            List<PaintingStatusItem> data;
            if (mTabSelectedIndex == TAB_SELECTED_PROGRESS) {
                data = OilPaintDBHelper.getInProgressList();
            } else {
                data = OilPaintDBHelper.getCompletedList();
            }
            mWorkList.setAdapter(mWorkAdapter);
            // Unlike favorites, an empty list is not passed on, so the adapter keeps its earlier
            // items while the grid is hidden behind the placeholder.
            if (data != null && data.size() > 0) {
                mWorkAdapter.setItemCount(data);
                mWorkPlaceHolder.setVisibility(View.GONE);
                mWorkList.setVisibility(View.VISIBLE);
            } else {
                mWorkPlaceHolder.setVisibility(View.VISIBLE);
                mWorkList.setVisibility(View.GONE);
            }
            if (mWorkAdapter != null) {
                mWorkAdapter.setSelectProgressList(mTabSelectedIndex == TAB_SELECTED_PROGRESS);
            }
        }
    }

    /**
     * Tabs are matched by reference. The matching tab gets the selected background and white text
     * and its key becomes mTabSelectedIndex, while every other tab is set to no background and
     * gray text. A view that is not in the map leaves the index unchanged.
     */
    private void updateTabSelectStatus(TextView v) {
        for (int index : mTabList.keySet()) {
            TextView tv = mTabList.get(index);
            if (tv == v) {
                tv.setBackgroundResource(R.drawable.my_works_tab_bk);
                tv.setTextColor(getResources().getColor(R.color.white_color));
                mTabSelectedIndex = index;
            } else {
                tv.setBackground(null);
                tv.setTextColor(getResources().getColor(R.color.light_gray_color));
            }
        }
    }

    /**
     * Public entry that reloads the current tab from its data source.
     */
    public void notifyUIRefresh() {
        updateListData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_progress) {
            updateTabSelectStatus(mTabProgress);
        } else if (v.getId() == R.id.tab_completed) {
            updateTabSelectStatus(mTabCompleted);
        } else if (v.getId() == R.id.tab_favorite) {
            updateTabSelectStatus(mTabFavorites);
        }
        // Every click reloads the list, even one on the tab that is already selected.
        updateListData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        UIRefreshContainer mgr = UIRefreshContainer.get();
        // Reloads only when UIRefreshContainer reports hasUI(3) and the work adapter exists.
        if (mgr.hasUI(3) && mWorkAdapter != null) {
            notifyUIRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the map drops the old view's TextViews; initView refills it when a new view is
        // created.
        mTabList.clear();
    }

}
