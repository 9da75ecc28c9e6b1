/*
 * Copies the regular files of the folder named by the "folder" property into the statuses
 * directory, so the app finds them on launch. It then builds whatever activity the manifest marks
 * as launcher and alternates simulated main-looper time with short real sleeps. After that it
 * reads the tab bar and the fragments the activity holds, and finally renders the decor view to a
 * PNG. Each stage depends on the previous one: listings and the screenshot reflect only what the
 * looper rounds let the pages load.
 */
package com.torlalin.wasaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.PictureFragment;
import app.gallery.VideosFragment;
import app.storage.StoragePaths;

import com.google.android.material.tabs.TabLayout;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): copies the files of -Dfolder into the statuses folder, launches the
 * app through its launcher intent, prints what the screen lists and writes a PNG of it (-Dscreenshot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        File statuses = new File(StoragePaths.statusesDir);
        statuses.mkdirs();
        // Only direct regular files are copied; subfolders are skipped, and a file with the same
        // name already in the statuses directory is overwritten.
        for (File file : new File(System.getProperty("folder", ".")).listFiles(File::isFile)) {
            FileUtils.copyFileToDirectory(file, statuses);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is resolved from the launch intent's component, so the run follows the
        // manifest; a class that is not an Activity makes asSubclass throw.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so its views and
        // pager fragments exist before the loop below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Each of the 25 rounds advances the main looper 200 ms and sleeps 40 ms of real time,
        // giving 5 s of simulated time and about 1 s for work off the main thread to post back.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(40);
        }

        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        // Casting to FragmentActivity throws if the launcher is not one; pages of any other
        // fragment type are not printed.
        for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (page instanceof PictureFragment) {
                System.out.println("PICTURES page lists:");
                for (String path : ((PictureFragment) page).imagePaths) {
                    System.out.println("  " + new File(path).getName());
                }
            } else if (page instanceof VideosFragment) {
                System.out.println("VIDEOS page lists:");
                RecyclerView.Adapter adapter = ((VideosFragment) page).adapter;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // The adapter is cast to VideoAdapter to reach its items; only the file name
                    // of each path is printed.
                    System.out.println("  " + new File(((VideosFragment.VideoAdapter) adapter).items.get(i).path).getName());
                }
            }
        }

        View screen = activity.getWindow().getDecorView();
        // The decor view's size after layout sets the bitmap size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is made absolute so the printed location does not depend on the working
        // directory; the default is target/screen.png.
        File png = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
