/*
 * Shows a one-column list of other apps on the settings page, and opens a chosen app or loads its
 * link. When the fragment first becomes visible, it fills the list from a bundled asset, leaving
 * out the entry for this app's own package. It then requests a remote list through
 * RequestClientFactory, whose reply goes to a MoreListCallback. initWorkList uses the list view
 * that initView looks up in onCreateView, so the view must exist before the first-visible
 * callback. toOthersApp launches an installed package directly; otherwise it loads the given link,
 * with its gaid token filled, into the WebView.
 */
package com.norvarix.coloringbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.appevents.ml.g_2;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.adapter.MoreListAdapter;
import com.norvarix.coloringbook.adapter.SpacesItemDecoration;
import com.norvarix.coloringbook.http.RequestClientFactory;
import com.norvarix.coloringbook.item.MoreData;

import java.util.ArrayList;
import java.util.List;

import tasks.AdvertisingIdTask;

import analytics.Analytics;

import app.util.CommonUtils;

public class SettingFragment extends BaseFragment {

    private WebView mTracker;
    private RecyclerView mWorkList;
    public MoreListAdapter listAdapter;
    boolean isPad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        mTracker = rootView.findViewById(R.id.setting_page_tracker);
        mWorkList = rootView.findViewById(R.id.setting_page_work_list);
    }

    @Override
    public void onFragmentFirstVisible() {
        isPad = Analytics.isTablet(getContext());
        initList();
    }

    @Override
    public void onFragmentVisibleChange(boolean b) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initList() {
        // The bundled list is bound before the network request starts, so the page shows those
        // entries until the reply is handled.
        initWorkList();
        String url = "https://files.example/op_dev/more.json";
        RequestClientFactory.get(url, new MoreListCallback(this));
    }

    public void toOthersApp(String pkgName, String openUrl) {
        Context context = getContext();
        String GAID = com.bumptech.glide.c_2.f;
        // fetch the advertising id in the background while it is still unknown
        if ("".equals(GAID)) {
            AdvertisingIdTask task = new AdvertisingIdTask(context);
            task.execute();
        }
        // String.replace swaps every {mt_gaid} token for the field's current value. For example, a
        // link ending in id={mt_gaid} with the value abc ends in id=abc.
        String url = openUrl.replace("{mt_gaid}", com.bumptech.glide.c_2.f);
        try {
            // An empty package name or the Play Store package falls back to a fixed package, so
            // the launch lookup always tries a concrete app.
            if ("com.android.vending".equals(pkgName) || "".equals(pkgName)) {
                pkgName = "com.color.palette.oil.painting";
            }
            // getLaunchIntentForPackage returns null when the package has no launchable entry.
            // Only then is the link loaded, and only if the WebView was found in the layout.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(pkgName);
            if (intent != null) {
                getContext().startActivity(intent);
            } else if (mTracker != null) {
                mTracker.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWorkList() {
        int wallpaperWidth = g_2.screenWidth(getActivity()) - g_2.dpToPx(getContext(), 30.0F) - g_2.dpToPx(getContext(), 10.0F);
        listAdapter = new MoreListAdapter(getActivity(), wallpaperWidth);
        // A span count of 1 makes the grid a single column.
        mWorkList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mWorkList.addItemDecoration(new SpacesItemDecoration(Analytics.dpToPx(getContext(), 10.0F)));
        mWorkList.setAdapter(listAdapter);
        // Item clicks go to a new MoreListCallback, separate from the one handling the network
        // reply; both hold this fragment.
        listAdapter.setOnItemClickListener(new MoreListCallback(this));
        String json = CommonUtils.readAssetText(getContext(), "3.json");
        List<MoreData> list = JSON.parseArray(json, MoreData.class);
        listAdapter.setItemCount(filter(list));
    }

    /**
     * Needs an attached fragment, because getContext supplies the package name. It returns a new
     * list in input order and leaves the parsed list unchanged.
     */
    public final List<MoreData> filter(List<MoreData> list) {
        List<MoreData> l = new ArrayList<>();
        String pkg = getContext().getPackageName();
        for (MoreData data : list) {
            // An entry with a null package name is kept, since equals(null) returns false.
            if (!pkg.equals(data.getPackageName())) {
                l.add(data);
            }
        }
        return l;
    }
}
