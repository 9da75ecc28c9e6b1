/*
 * Checks the about screen built by InfoActivity. tapAll clicks each row of the about-page
 * container in turn and collects the intents started; rows that start nothing add none. Checking
 * the header, description and logo covers the page's layout. A bare install gives five intents in
 * row order: email, website, Facebook page, store listing and Instagram profile. Facebook and
 * Instagram open in the browser when their apps are missing. install registers packages with
 * Robolectric's package manager so the activity's lookups find them. The second test shows the
 * apps targeted directly, and the Facebook link form changing with the installed version code.
 */
package com.torlalin.wasaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlalin.wasaver.Activity.InfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The about screen: its header and the intents its five items send, with and without the apps installed. */
public class InfoActivityTest extends AppTest {
    /**
     * Page name used in every expected Facebook link.
     */
    static final String PAGE = "SampleStudio-100000000000001";

    /** Taps every row of the about page and returns the intents that started. */
    static List<Intent> tapAll(InfoActivity info) {
        ViewGroup rows = info.findViewById(mehdi.sakout.aboutpage.R.id.about_providers);
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            // Removes and returns the intent just started, or null for a row such as the "Connect
            // with us" header at index 2.
            Intent intent = shadowOf(info).getNextStartedActivity();
            if (intent != null) {
                started.add(intent);
            }
        }
        return started;
    }

    static void install(String packageName, int versionCode) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.versionCode = versionCode;
        // Once installed, the package is visible to later launches of InfoActivity, which build
        // their intents from the package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    @Test
    public void aboutScreenShowsItsHeaderAndEachItemSendsItsIntent() {
        InfoActivity info = launch(InfoActivity.class);
        TextView description = info.findViewById(mehdi.sakout.aboutpage.R.id.description);
        ImageView logo = info.findViewById(mehdi.sakout.aboutpage.R.id.image);
        ViewGroup rows = info.findViewById(mehdi.sakout.aboutpage.R.id.about_providers);

        assertTrue(description.getText().toString().startsWith("Status Saver Downloader"));
        assertEquals(R.drawable.lancher, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals("Connect with us", ((TextView) rows.getChildAt(2)).getText().toString());

        List<Intent> sent = tapAll(info);
        // Five intents from more rows than that, because the header row starts nothing.
        assertEquals(5, sent.size());
        assertEquals(Intent.ACTION_SEND, sent.get(0).getAction());
        assertEquals("message/rfc822", sent.get(0).getType());
        assertArrayEquals(new String[]{"contact@studio.example"}, sent.get(0).getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("https://studio.example/", sent.get(1).getDataString());
        assertEquals("http://m.facebook.com/" + PAGE, sent.get(2).getDataString());
        // No package is set here, so whichever app handles the web link can open it.
        assertNull(sent.get(2).getPackage());
        assertEquals("market://details?id=com.torlalin.wasaver", sent.get(3).getDataString());
        assertEquals("http://instagram.com/_u/sample_studio", sent.get(4).getDataString());
        assertNull(sent.get(4).getPackage());
    }

    @Test
    public void installedFacebookAndInstagramAppsAreOpenedDirectly() {
        install("com.facebook.katana", 3002850);
        install("com.instagram.android", 1);
        List<Intent> sent = tapAll(launch(InfoActivity.class));
        assertEquals("fb://facewebmodal/f?href=http://m.facebook.com/" + PAGE, sent.get(2).getDataString());
        // With the app installed, the intent is addressed to that package and wraps the web URL.
        assertEquals("com.facebook.katana", sent.get(2).getPackage());
        assertEquals("com.instagram.android", sent.get(4).getPackage());

        // Installing again replaces the entry; at this version code, one lower, the link switches
        // to the page form.
        install("com.facebook.katana", 3002849);
        assertEquals("fb://page/" + PAGE, tapAll(launch(InfoActivity.class)).get(2).getDataString());
    }
}
