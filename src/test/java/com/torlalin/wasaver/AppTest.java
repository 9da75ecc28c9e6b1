/*
 * Base for the Robolectric tests. Before each test it deletes the statuses and save folders, so
 * every listing starts empty. Its helpers write files with a chosen age and register fake video
 * frames for thumbnails. They also launch activities and drain the main looper, and fetch a
 * pager's page fragment or a grid cell's view. next follows the intent the last click started and
 * launches the activity it targets.
 */
package com.torlalin.wasaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.storage.StoragePaths;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Shared set-up: empty statuses and save folders, files of a given age, launching and finding views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The same paths the production code reads, so files written here are the ones the screens
     * list.
     */
    static final File STATUSES = new File(StoragePaths.statusesDir);
    static final File SAVED = new File(StoragePaths.saveDir);

    @Before
    public void emptyFolders() throws IOException {
        // commons-io returns quietly when a folder does not exist, so the first test needs no
        // setup.
        FileUtils.deleteDirectory(STATUSES);
        FileUtils.deleteDirectory(SAVED);
    }

    static File file(File dir, String name, int minutesOld) throws IOException {
        File file = new File(dir, name);
        // commons-io creates missing parent folders; writing the name as content makes each file
        // non-empty.
        FileUtils.writeStringToFile(file, name, StandardCharsets.UTF_8);
        // The long literal keeps the product from overflowing int; e.g. minutesOld 2 sets the time
        // 120000 ms back, so a newest-first sort puts a 1-minute file before it.
        file.setLastModified(System.currentTimeMillis() - minutesOld * 60_000L);
        return file;
    }

    /** Gives Robolectric's media retriever an 8x8 frame for a video, as ThumbnailUtils asks for it. */
    static void frame(File video) {
        // Width, height and duration are set along with a frame at time 0, so the thumbnail call
        // finds something to decode for this path.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume; idling the main looper then
        // runs any tasks posted during that.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The fragment the pager made for a page. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity activity, int pagerId, int position) {
        ViewPager pager = activity.findViewById(pagerId);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so the fragment can be found without the adapter.
        return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    static View cell(RecyclerView grid, int position, int viewId) {
        // Throws if that position is not laid out, since findViewHolderForAdapterPosition then
        // returns null.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The activity the last click started, built from the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns; reusing that intent to launch
        // passes its extras, such as "pos" or "dataKey", to the new activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }
}
