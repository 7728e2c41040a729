package com.norvarix.coloringbook.fragment;

import android.app.Activity;
import android.support.v4.media.DispatchTask;

import com.alibaba.fastjson.JSON;
import com.norvarix.coloringbook.adapter.AdapterListener;
import com.norvarix.coloringbook.item.MoreData;

import app.ui.ResponseCallback;

import java.util.List;

/**
 * Serves both as the more.json response callback and as the list item click listener.
 */
public final class MoreListCallback implements ResponseCallback, AdapterListener {

    public final SettingFragment fragment;

    public MoreListCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void failed(int errorCode, String errorMsg) {
    }

    @Override
    public final void success(String response) {
        List list = JSON.parseArray(response, MoreData.class);
        // Parsing runs on the callback thread. The result is handed to the UI thread, because
        // views may only change there; a fragment no longer attached has no views to fill.
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DispatchTask(21, this, list));
    }
}
