/*
 * Shows the saved gallery as tabbed pages. It inflates the layout, installs the toolbar as the
 * action bar and titles it, then fills a ViewPager from a HomePagerAdapter. It links the tab strip
 * to that pager and binds the triangle indicator view to the tabs. Finally it requests a banner
 * ad.
 */
package com.torlalin.wasaver.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ui.pager.HomePagerAdapter;
import app.model.TabIndicatorBinder;

import c.e.b.a.a.d_2;

import com.torlalin.wasaver.Models.ListenableTabLayout;
import com.torlalin.wasaver.R;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class SavedGallery extends AppCompatActivity {

    public Toolbar toolbar;
    public ListenableTabLayout tabLayout;
    public ViewPager viewPager;

    /** Adapter that supplies the saved gallery pages to the pager. */
    public HomePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, since every view below comes from this layout.
        setContentView(R.layout.activity_saved_gallery);

        toolbar = findViewById(R.id.saved_gallery_toolbar);
        setSupportActionBar(toolbar);
        // Throws NullPointerException if getSupportActionBar() returns null, instead of failing later.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Saved Gallery");

        viewPager = findViewById(R.id.saved_gallery_viewPager);
        View triangle = findViewById(R.id.triangle);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // The adapter is set before setupWithViewPager, so the pager already has its pages when
        // the tabs are linked to it.
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (ListenableTabLayout) findViewById(R.id.saved_gallery_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // bind the triangle indicator view to the tab layout
        TabIndicatorBinder.bind(tabLayout, triangle);

        // Admob
        AdView mAdView = findViewById(R.id.bannerAdView);
        d_2 adRequest = new d_2.a_2().a();
        // The request is built and handed to the banner view only after the content view is set,
        // since the view comes from that layout.
        mAdView.a(adRequest);

    }
}
