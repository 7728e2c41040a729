package com.norvarix.coloringbook.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.fragment.LibFragment;
import com.norvarix.coloringbook.fragment.MyArtFragment;
import com.norvarix.coloringbook.fragment.SettingFragment;

import java.util.Arrays;
import java.util.List;

import paint.TabClickListener;

/**
 * The main screen's pages in tab order: library (0), more apps (1), my works (2). The indices are
 * the ones MainActivity and TabClickListener use. Refresh requests are handed to the page they
 * name.
 */
public final class MainPagerAdapter extends BaseMainPagerAdapter {
    private final List<MainPageItem> mItems = Arrays.asList(
            new MainPageItem(new LibFragment(), R.drawable.ic_tab_library, R.string.tab_library),
            new MainPageItem(new SettingFragment(), R.drawable.ic_tab_more, R.string.tab_more),
            new MainPageItem(new MyArtFragment(), R.drawable.ic_tab_my_works, R.string.tab_my_works));

    public MainPagerAdapter(@NonNull FragmentManager fm, ViewPager viewPager) {
        super(fm, viewPager);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mItems.get(position).fragment;
    }

    @Override
    public int getIcon(int position) {
        return mItems.get(position).icon;
    }

    @Override
    public int getText(int position) {
        return mItems.get(position).text;
    }

    @Override
    public View.OnClickListener getListener(int position) {
        return new TabClickListener(this, position);
    }

    public List<MainPageItem> getItems() {
        return mItems;
    }

    /**
     * Page 0 takes the refresh type (0 banner, 1 grid); the my-works page reloads its list. The
     * more-apps page has nothing to refresh.
     */
    public void notifyUIRefresh(int page, int type) {
        Fragment fragment = getItem(page);
        if (fragment instanceof LibFragment) {
            ((LibFragment) fragment).notifyUIRefresh(type);
        } else if (fragment instanceof MyArtFragment) {
            ((MyArtFragment) fragment).notifyUIRefresh();
        }
    }

    public void modifyUI() {
        ((LibFragment) getItem(0)).modifyUI();
    }
}
