/*
 * Drives MainActivity's toolbar menu and its back-press flow. The rate prompt appears until the
 * flag in MainActivity.PREFS is set, and the exit popup after that. "Later" and "stay" only
 * dismiss, leaving the activity running. Each dismissal replaces the interstitial's request
 * object. Rate opens the store link, or the web page when no app resolves the store link, and sets
 * the flag. Exit on either dialog finishes the activity, and on the rate prompt also sets the
 * flag. Results are read from shadow state: the preference flag, the started intent's data,
 * isFinishing and the ad's request field.
 */
package com.torlalin.wasaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import c.e.b.a.a.d_2;

import com.torlalin.wasaver.Activity.InfoActivity;
import com.torlalin.wasaver.Activity.MainActivity;
import com.torlalin.wasaver.Activity.SavedGallery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Leaving the main screen: the rate prompt, the exit popup and the interstitial shown after them. */
public class MainScreenTest extends AppTest {
    /**
     * The store link the rate button tries first, and the web link used when nothing handles it.
     */
    static final String STORE = "market://details?id=com.torlalin.wasaver";
    static final String WEB = "http://play.google.com/store/apps/details?id=com.torlalin.wasaver";

    static boolean promptDone(MainActivity main) {
        // Mode 0 is MODE_PRIVATE, the same file MainActivity writes.
        return main.getSharedPreferences(MainActivity.PREFS, 0).getBoolean(MainActivity.RATE_PROMPT_DONE, false);
    }

    static Uri nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getData();
    }

    @Test
    public void toolbarMenuOpensTheSavedGalleryAndTheAboutScreen() {
        MainActivity main = launch(MainActivity.class);
        MenuBuilder menu = (MenuBuilder) ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu();

        // Selecting an item sends its intent; next then checks and launches the target.
        menu.performItemAction(menu.getItem(0), 0);
        next(main, SavedGallery.class);
        menu.performItemAction(menu.getItem(1), 0);
        next(main, InfoActivity.class);
    }

    @Test
    public void laterOnlyDismissesThePromptAndTheClosedInterstitialIsReloaded() {
        MainActivity main = launch(MainActivity.class);
        // onCreate leaves the ad with a request, so a replacement can be told apart by identity
        // below.
        d_2 first = main.interstitialAd.request;
        assertNotNull(first);

        main.onBackPressed();
        assertTrue(main.rateDialog.isShowing());
        main.rateDialog.findViewById(R.id.laterBtn).performClick();

        assertFalse(main.rateDialog.isShowing());
        // Dismissing the prompt makes a fresh request rather than reusing the first.
        assertNotSame(first, main.interstitialAd.request);
        assertNotNull(main.interstitialAd.request);
        assertFalse(promptDone(main));
        assertFalse(main.isFinishing());
        // The flag is still unset, so a second back press shows the rate prompt again.
        main.onBackPressed();
        assertTrue(main.rateDialog.isShowing());
    }

    @Test
    public void rateOpensTheStoreMarksThePromptDoneAndThenBackShowsTheExitPopup() {
        MainActivity main = launch(MainActivity.class);
        main.onBackPressed();
        main.rateDialog.findViewById(R.id.rateBtn).performClick();

        assertEquals(STORE, nextStarted(main).toString());
        assertTrue(promptDone(main));
        // Closed by hand so the next back press starts with no dialog open.
        main.rateDialog.dismiss();
        main.onBackPressed();
        assertTrue(main.popupDialog.isShowing());
    }

    @Test
    public void rateOpensTheWebPageWhereNoStoreAppIsThere() {
        // With checkActivities on, starting an intent nothing resolves throws, so the store link
        // fails; the browser entry makes only the web link resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
            .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        MainActivity main = launch(MainActivity.class);
        main.onBackPressed();
        main.rateDialog.findViewById(R.id.rateBtn).performClick();

        assertEquals(WEB, nextStarted(main).toString());
        assertTrue(promptDone(main));
    }

    @Test
    public void exitOnTheRatePromptMarksItDoneAndFinishes() {
        MainActivity main = launch(MainActivity.class);
        main.onBackPressed();
        main.rateDialog.findViewById(R.id.exitBtn).performClick();

        assertTrue(promptDone(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitPopupStaysOrExits() {
        MainActivity main = launch(MainActivity.class);
        // Setting the flag before any back press means the rate prompt is skipped.
        MainActivity.markRatePromptDone(main);
        d_2 first = main.interstitialAd.request;

        main.onBackPressed();
        assertTrue(main.popupDialog.isShowing());
        assertFalse(main.rateDialog.isShowing());
        main.popupDialog.findViewById(R.id.stayBtn).performClick();
        assertFalse(main.popupDialog.isShowing());
        assertNotSame(first, main.interstitialAd.request);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        main.popupDialog.findViewById(R.id.exitBtn).performClick();
        assertTrue(main.isFinishing());
        // Exiting finishes without starting any other activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
