/*
 * Adds lazy visibility callbacks to a fragment, driven by the user-visible hint.
 * onFragmentFirstVisible fires once, before the first onFragmentVisibleChange(true), and later
 * hint changes report visible or hidden. Nothing fires until onViewCreated has stored a root view.
 * onCreate and onDestroy reset every flag, so each new fragment lifetime starts fresh.
 */
package com.norvarix.coloringbook.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    private final static String TAG = "BaseFragment";

    /**
     * isFirstVisible guards the one-time callback, and isFragmentVisible makes a hide report only
     * after a show.
     */
    private boolean isFirstVisible;
    private boolean isFragmentVisible;
    private boolean isReuseView;

    private View rootView;

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void reuseView(boolean reuse) {
        isReuseView = reuse;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the first view of a lifetime is kept: onDestroyView leaves rootView set, so a
        // recreated view does not replace it.
        if (this.rootView == null) {
            this.rootView = view;
            if (getUserVisibleHint()) {
                if (this.isFirstVisible) {
                    this.onFragmentFirstVisible();
                    this.isFirstVisible = false;
                }
                this.onFragmentVisibleChange(true);
                this.isFragmentVisible = true;
            }
        }
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are dropped, and onViewCreated reads the hint
        // itself instead.
        if (this.rootView == null) {
            return;
        }

        if (this.isFirstVisible && isVisibleToUser) {
            this.onFragmentFirstVisible();
            this.isFirstVisible = false;
        }

        // A true hint reports visible on every call, even when the fragment is already visible.
        if (isVisibleToUser) {
            this.onFragmentVisibleChange(true);
            this.isFragmentVisible = true;
            return;
        }

        if (this.isFragmentVisible) {
            this.isFragmentVisible = false;
            this.onFragmentVisibleChange(false);
        }
    }

    public void onFragmentFirstVisible() {
    }

    public void onFragmentVisibleChange(boolean isVisible) {
    }
}
