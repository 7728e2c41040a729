/*
 * Builds a horizontal row of tab icons from a BaseMainPagerAdapter and marks one tab as selected.
 * setPagerAdapter rebuilds the row: for each adapter position it adds an equally weighted
 * container with a fixed-size icon and a TabClickListener built with this view and that position.
 * The tabViews and iconViews lists hold the containers and icons in adapter order, so list index,
 * child index and adapter position all match. selectTab then uses that shared index to pad the
 * icons and set each container's selected state.
 */
package com.norvarix.coloringbook.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.impl.ks;

import paint.TabClickListener;

import com.facebook.appevents.ml.g_2;
import com.norvarix.coloringbook.adapter.BaseMainPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MainNavigationView extends LinearLayout {

    static {
        // Passes the four tab keys, with indexes 0 to 3, to ks.p along with a map that lives only
        // inside this block.
        HashMap<String, Integer> tabIndexes = new HashMap<>();
        ks.p(0, tabIndexes, "tab_lib", 1, "tab_explorer");
        ks.p(2, tabIndexes, "tab_daily", 3, "tab_my_art");
    }

    public final Context context;

    public final ArrayList<View> tabViews = new ArrayList<>();
    public final ArrayList<ImageView> iconViews = new ArrayList<>();

    public BaseMainPagerAdapter pagerAdapter;

    /**
     * Lays children out side by side, centred, with baseline alignment turned off, and keeps the
     * given context.
     */
    public MainNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setBaselineAligned(false);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        this.context = context;
    }

    /**
     * The chosen icon loses its padding, so it fills its whole 35-unit box, while every other icon
     * is inset by 15px and looks smaller. If the index is out of range while icons exist, the
     * first get throws before any padding changes; the catch only prints the trace, so nothing
     * changes.
     */
    public final void selectTab(int selectedTabIdx) {
        try {
            for (int i = 0; i < iconViews.size(); i++) {
                ImageView view = iconViews.get(i);
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                if (view == iconViews.get(selectedTabIdx)) {
                    view.setPadding(0, 0, 0, 0);
                } else {
                    view.setPadding(15, 15, 15, 15);
                }
                // Setting the params again, even though they are unchanged, asks for a new layout
                // so the padding change is measured.
                view.setLayoutParams(layoutParams);
            }
            for (int i = 0; i < tabViews.size(); i++) {
                tabViews.get(i).setSelected(i == selectedTabIdx);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A null adapter is stored but the old tabs stay on screen; selectTab(0) runs in either case.
     */
    public void setPagerAdapter(BaseMainPagerAdapter adapter) {
        this.pagerAdapter = adapter;
        if (adapter != null) {
            // All three collections are emptied together so a tab's index stays the same across
            // children, tabViews, iconViews and the adapter.
            removeAllViews();
            tabViews.clear();
            iconViews.clear();
            int size = g_2.dpToPx(getContext(), 35.0F);
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                LinearLayout tabView = new LinearLayout(getContext());
                tabView.setGravity(Gravity.CENTER);
                ImageView iconView = new ImageView(getContext());
                iconView.setImageResource(pagerAdapter.getIcon(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.gravity = Gravity.CENTER;
                tabView.addView(iconView, params);
                tabView.setOnClickListener(new TabClickListener(this, i));
                // Zero width with weight 1 splits the row evenly: with four tabs, each gets a
                // quarter of the width minus its 40px side margins.
                LayoutParams tabContainerParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
                tabContainerParams.setMargins(40, 5, 40, 3);
                addView(tabView, tabContainerParams);
                tabViews.add(tabView);
                iconViews.add(iconView);
            }
        }
        selectTab(0);
    }
}
