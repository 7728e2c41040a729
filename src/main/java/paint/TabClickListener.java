/*
 * Handles clicks in the main navigation in one of two modes, chosen by the constructor: type 0
 * wraps a MainNavigationView tab and type 1 wraps a MainPagerAdapter item, each with a fixed
 * index. The onClick method switches on that type and casts the stored target back to its type.
 */
package paint;

import android.view.View;

import com.norvarix.coloringbook.Views.MainNavigationView;
import com.norvarix.coloringbook.Views.RedPointImageView;
import com.norvarix.coloringbook.adapter.MainPagerAdapter;

import ads.manager.PrefsHelper;

import analytics.Analytics;

public final class TabClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int index;

    public TabClickListener(MainNavigationView mainNavigationView, int i) {
        this.type = 0;
        this.target = mainNavigationView;
        this.index = i;
    }

    public TabClickListener(MainPagerAdapter mainPagerAdapter, int i) {
        this.type = 1;
        this.target = mainPagerAdapter;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainNavigationView mainNavigationView = (MainNavigationView) this.target;
                int i = this.index;
                mainNavigationView.pagerAdapter.select(i);
                // Selecting tab 2 also stores today's date under the preference key
                // sp:launched:date.
                if (i == 2) {
                    PrefsHelper.putString(mainNavigationView.context, "sp:launched:date", Analytics.getToday());
                }
                mainNavigationView.pagerAdapter.getListener(i);
                return;
            }
            default:
                // In type 1 only index 1 reacts, and the clicked view must then be a
                // RedPointImageView; its red point is cleared if it is set.
                if (this.index == 1) {
                    RedPointImageView redPointImageView = (RedPointImageView) view;
                    if (redPointImageView.isHaveMessage()) {
                        redPointImageView.setHaveMesage(false);
                    }
                }
        }
    }
}
