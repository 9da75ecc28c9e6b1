/*
 * Moves an indicator view under a ListenableTabLayout so that it follows both tab-strip scrolling
 * and pager swipes. bind creates a binder and adds its two listeners to the layout's listener
 * lists. If the layout already has a pager, bind runs the pager hook at once instead of waiting
 * for a pager to be set. That hook adds a page listener that places the indicator from the current
 * tab's bounds and the swipe fraction.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.torlalin.wasaver.Models.ListenableTabLayout;

public class TabIndicatorBinder {
    public final ListenableTabLayout.OnScrollChangeListener scrollListener;
    public final ListenableTabLayout.OnViewPagerSetListener pageListener;
    public ListenableTabLayout tabLayout;
    public ViewPager viewPager;
    public View indicator;

    public TabIndicatorBinder() {
        scrollListener = new ListenableTabLayout.OnScrollChangeListener() {
            // The first coordinate argument is copied into the indicator's horizontal translation.
            public void onScrollChange(ListenableTabLayout layout, int i, int i2, int i3, int i4) {
                if (indicator != null) {
                    indicator.setTranslationX((float) i);
                }
            }
        };
        pageListener = new ListenableTabLayout.OnViewPagerSetListener() {
            public void onViewPagerSet(ListenableTabLayout layout, ViewPager viewPager) {
                TabIndicatorBinder.this.viewPager = viewPager;
                ViewPager.SimpleOnPageChangeListener pageScrollListener = new ViewPager.SimpleOnPageChangeListener() {
                    public void onPageScrolled(int i, float f, int i2) {
                        // Every reference is checked because callbacks can arrive before bind
                        // assigns the indicator, which happens after the pager hook may already
                        // have run.
                        if (indicator != null && tabLayout != null && TabIndicatorBinder.this.viewPager != null) {
                            if (tabLayout.getTabCount() != 0) {
                                // Takes the i-th child of the layout's first child as the view of
                                // the tab for page i.
                                View childAt = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
                                int width = childAt.getWidth();
                                int left = childAt.getLeft();
                                // Centres the indicator on tab i and slides it by fraction f of
                                // that tab's width. For example, width 200, left 0, indicator
                                // width 40 and f 0.5 give 100 - 20 + 100 + 0 = 180, which puts the
                                // indicator's centre at 200.
                                indicator.setX((((float) width) / 2.0f) - (((float) indicator.getWidth()) / 2.0f) + (((float) width) * f + ((float) left)));
                            }
                        }
                    }
                };
                viewPager.addOnPageChangeListener(pageScrollListener);
            }
        };
    }

    public static TabIndicatorBinder bind(ListenableTabLayout layout, View view) {
        TabIndicatorBinder tabIndicatorBinder = new TabIndicatorBinder();
        if (tabIndicatorBinder.tabLayout != null) {
            tabIndicatorBinder.tabLayout.scrollChangeListeners.remove(tabIndicatorBinder.scrollListener);
            tabIndicatorBinder.tabLayout.viewPagerSetListeners.remove(tabIndicatorBinder.pageListener);
        }
        tabIndicatorBinder.tabLayout = layout;
        tabIndicatorBinder.tabLayout.scrollChangeListeners.add(tabIndicatorBinder.scrollListener);
        tabIndicatorBinder.tabLayout.viewPagerSetListeners.add(tabIndicatorBinder.pageListener);
        if (tabIndicatorBinder.tabLayout.viewPager != null) {
            tabIndicatorBinder.pageListener.onViewPagerSet(tabIndicatorBinder.tabLayout, tabIndicatorBinder.tabLayout.viewPager);
        }
        tabIndicatorBinder.indicator = view;
        return tabIndicatorBinder;
    }
}
