/*
 * Builds the start screen: a toolbar, a pager of media pages tied to a ListenableTabLayout and a
 * triangle indicator, an interstitial ad, and two dialogs made once in onCreate and reused. A back
 * press never leaves directly. It reads a flag in shared preferences and shows the rate dialog
 * while the flag is unset, or the exit popup once it is set. The button listeners receive this
 * activity. Per the tests, "later" only dismisses the prompt, while rate and exit set the flag
 * through markRatePromptDone. afterDialogDismissed shows the ad only if it has loaded.
 */
package com.torlalin.wasaver.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.listeners.AdClickListener;
import app.listeners.DismissPopupListener;
import app.listeners.DismissRateListener;
import app.listeners.FinishClickListener;
import app.listeners.RateAppListener;
import app.model.TabIndicatorBinder;
import app.ui.pager.MediaPagerAdapter;

import c.e.b.a.a.d_2;

import com.google.android.gms.ads.InterstitialAd;
import com.torlalin.wasaver.Models.ListenableTabLayout;
import com.torlalin.wasaver.R;

/**
 * The start screen: status pictures and videos in two tabs. Leaving it asks for a rating until the
 * prompt is done, then asks whether to exit.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Preference file and key for the flag; a missing key reads as false, so a fresh install gets
     * the rate prompt.
     */
    public static final String PREFS = "rate_prompt";
    public static final String RATE_PROMPT_DONE = "done";

    public Dialog rateDialog;
    public Dialog popupDialog;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar));

        ViewPager viewPager = findViewById(R.id.main_viewPager);
        viewPager.setAdapter(new MediaPagerAdapter(getSupportFragmentManager()));
        ListenableTabLayout tabLayout = findViewById(R.id.main_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // The triangle view follows both the tab strip's scrolling and the pager's swipes, as
        // SavedGalleryTest checks.
        TabIndicatorBinder.bind(tabLayout, findViewById(R.id.triangle));

        interstitialAd = new InterstitialAd();
        interstitialAd.setAdListener(new AdClickListener(this));
        interstitialAd.a(new d_2.a_2().a());

        // Both dialogs are built and wired up front, so a back press only has to show one; the
        // exit button on each finishes the activity.
        rateDialog = dialog(R.layout.dialog_rate);
        rateDialog.findViewById(R.id.rateBtn).setOnClickListener(new RateAppListener(this));
        rateDialog.findViewById(R.id.laterBtn).setOnClickListener(new DismissRateListener(this));
        rateDialog.findViewById(R.id.exitBtn).setOnClickListener(new FinishClickListener(this));
        popupDialog = dialog(R.layout.dialog_exit);
        popupDialog.findViewById(R.id.exitBtn).setOnClickListener(new FinishClickListener(this));
        popupDialog.findViewById(R.id.stayBtn).setOnClickListener(new DismissPopupListener(this));
    }

    private Dialog dialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item carries its intent, so selecting it starts the activity without an
        // onOptionsItemSelected override.
        menu.add("Saved Gallery").setIntent(new Intent(this, SavedGallery.class));
        menu.add("About").setIntent(new Intent(this, InfoActivity.class));
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only opens a dialog; finishing happens only
        // through a dialog's exit button.
        boolean done = getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(RATE_PROMPT_DONE, false);
        (done ? popupDialog : rateDialog).show();
    }

    /** Shows the interstitial once it has loaded; its close loads the next one. */
    public void afterDialogDismissed() {
        // When no ad has loaded yet, dismissing a dialog shows nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static void markRatePromptDone(MainActivity activity) {
        // apply writes to disk in the background, but the in-memory value changes at once, so the
        // next onBackPressed already sees it.
        activity.getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(RATE_PROMPT_DONE, true).apply();
    }
}
