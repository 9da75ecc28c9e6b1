/*
 * Extends TabLayout so that other code can react to the tab strip scrolling and to a pager being
 * attached. Each onScrollChanged is passed to every registered scroll listener. Each
 * setupWithViewPager call stores the pager and is then passed to every pager listener. Listeners
 * are added straight to the public lists and are called in the order they were added.
 */
package com.torlalin.wasaver.Models;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab layout that tells its listeners when its tab strip scrolls and when it is set up with a pager.
 */
public class ListenableTabLayout extends TabLayout {
    public final List<OnScrollChangeListener> scrollChangeListeners = new ArrayList<>();
    public final List<OnViewPagerSetListener> viewPagerSetListeners = new ArrayList<>();
    public ViewPager viewPager;

    public ListenableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the layout's own scroll state is updated before any listener reads
        // it.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangeListener listener : scrollChangeListeners) {
            listener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * TabLayout's one-argument setupWithViewPager delegates to this form with autoRefresh true, so
     * MainActivity's call also passes through here.
     */
    @Override
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        // Kept so the pager stays reachable from the layout after setup.
        this.viewPager = viewPager;
        for (OnViewPagerSetListener listener : viewPagerSetListeners) {
            listener.onViewPagerSet(this, viewPager);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChange(ListenableTabLayout layout, int l, int t, int oldl, int oldt);
    }

    public interface OnViewPagerSetListener {
        void onViewPagerSet(ListenableTabLayout layout, ViewPager viewPager);
    }
}
