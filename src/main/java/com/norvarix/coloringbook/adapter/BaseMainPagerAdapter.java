/*
 * Base fragment pager adapter that keeps a ViewPager and an optional MainNavigationView on the
 * same page. Subclasses give an icon, a text value and a click listener for each position as ints
 * and listeners. Linking a navigation view also hands it this adapter.
 */
package com.norvarix.coloringbook.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvarix.coloringbook.Views.MainNavigationView;

public abstract class BaseMainPagerAdapter extends FragmentPagerAdapter {
   private final ViewPager mViewPaper;
   private MainNavigationView mMainNavigationView;

   public BaseMainPagerAdapter(@NonNull FragmentManager fm, ViewPager viewPager) {
      super(fm);
      mViewPaper = viewPager;
   }

   /**
    * Smooth-scrolls the pager to the page, then selects the matching tab if a navigation view is
    * linked, so the two stay in step.
    */
   public void select(int position) {
      mViewPaper.setCurrentItem(position, true);
      if (mMainNavigationView != null) {
         mMainNavigationView.selectTab(position);
      }
   }

   public int getCurItem() {
      return mViewPaper.getCurrentItem();
   }

   public abstract int getIcon(int position);
   public abstract int getText(int position);
   public abstract View.OnClickListener getListener(int position);

   public void setMainNavigationView(MainNavigationView view) {
      // A null view is ignored, so the view linked earlier stays linked.
      if (view != null) {
         mMainNavigationView = view;
         mMainNavigationView.setPagerAdapter(BaseMainPagerAdapter.this);
      }
   }
}
