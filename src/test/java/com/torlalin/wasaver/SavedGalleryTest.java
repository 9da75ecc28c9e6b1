/*
 * Checks the saved gallery end to end: its title, tab labels and banner ad request, then each
 * page. The pictures page keeps .jpg and .png files newest first in two columns, and a tap opens
 * ShowPictureItems at that position. The videos page keeps .mp4 files newest first and writes a
 * non-empty thumbnail into .Thum, and a tap plays that path. A last test lays the tab strip out by
 * hand on both tabbed screens, then checks that the triangle follows tab scrolling and a half-page
 * swipe.
 */
package com.torlalin.wasaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.gallery.SavedPictureFragment;
import app.gallery.SavedVideosFragment;
import app.ui.pager.PhotoPagerAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.torlalin.wasaver.Activity.MainActivity;
import com.torlalin.wasaver.Activity.SavedGallery;
import com.torlalin.wasaver.Activity.ShowPictureItems;
import com.torlalin.wasaver.Activity.VideoDetailActivity;

import org.junit.Test;

import java.io.File;

/** The saved gallery: its tabs and banner, both saved pages, and the triangle under the tabs. */
public class SavedGalleryTest extends AppTest {
    /**
     * Subfolders of the save folder, matching the ones the saved pages and viewers read.
     */
    static final File IMAGES = new File(SAVED, "Images");
    static final File VIDEOS = new File(SAVED, "Videos");

    @Test
    public void savedGalleryHasItsTitleTabsAndBanner() {
        SavedGallery gallery = launch(SavedGallery.class);

        assertEquals("Saved Gallery", gallery.getSupportActionBar().getTitle());
        TabLayout tabs = gallery.findViewById(R.id.saved_gallery_tabs);
        assertEquals("PICTURES", tabs.getTabAt(0).getText());
        assertEquals("VIDEOS", tabs.getTabAt(1).getText());
        assertNotNull(((AdView) gallery.findViewById(R.id.bannerAdView)).request);
    }

    @Test
    public void savedPicturesListInTwoColumnsAndATapOpensThatPicture() throws Exception {
        File recent = file(IMAGES, "b.png", 1);
        file(IMAGES, "a.jpg", 2);
        // Ages 1, 2 and 3 minutes; the .gif is skipped, leaving b.png then a.jpg.
        file(IMAGES, "c.gif", 3);
        SavedGallery gallery = launch(SavedGallery.class);
        SavedPictureFragment page = page(gallery, R.id.saved_gallery_viewPager, 0);

        assertEquals(2, ((GridLayoutManager) page.picturesView.getLayoutManager()).getSpanCount());
        assertEquals(2, page.picturesView.getAdapter().getItemCount());
        // With items present, the empty-state text is hidden.
        assertEquals(View.GONE, page.statusText.getVisibility());
        cell(page.picturesView, 0, R.id.imageView).performClick();

        ShowPictureItems viewer = next(gallery, ShowPictureItems.class);
        assertEquals(0, viewer.viewPager.getCurrentItem());
        // Position 0 in the viewer is b.png, the newest file, the same one the grid showed first.
        assertEquals(recent, ((PhotoPagerAdapter) viewer.viewPager.getAdapter()).files.get(0));
    }

    @Test
    public void savedVideosListWithCachedThumbnailsAndATapPlaysTheVideo() throws Exception {
        File older = file(VIDEOS, "old.mp4", 2);
        File video = file(VIDEOS, "v.mp4", 1);
        // The .txt file is skipped, so only the two videos are listed, v.mp4 first.
        file(VIDEOS, "note.txt", 1);
        // Without these frames no thumbnail could be decoded and no file would be written.
        frame(video);
        frame(older);
        SavedGallery gallery = launch(SavedGallery.class);
        SavedVideosFragment page = page(gallery, R.id.saved_gallery_viewPager, 1);

        SavedVideosFragment.VideoAdapter adapter = (SavedVideosFragment.VideoAdapter) page.videosView.getAdapter();
        assertArrayEquals(new String[]{video.getPath(), older.getPath()}, adapter.items.stream().map(item -> item.path).toArray());
        assertEquals(View.VISIBLE, page.videosView.getVisibility());
        // Written during binding under the video's name plus ".jpg".
        assertTrue(new File(VIDEOS, ".Thum/v.mp4.jpg").length() > 0);
        cell(page.videosView, 0, R.id.videoView).performClick();

        assertEquals(video.getPath(), shadowOf(next(gallery, VideoDetailActivity.class).videoView).getVideoPath());
    }

    /** Worked example from TabIndicatorBinder: tab width 200 at left 0, triangle 40, half a page on gives x 180. */
    @Test
    public void triangleFollowsTabScrollingAndPageSwipesOnBothTabbedScreens() {
        FragmentActivity[] screens = {launch(MainActivity.class), launch(SavedGallery.class)};
        int[][] ids = {{R.id.main_tabs, R.id.main_viewPager}, {R.id.saved_gallery_tabs, R.id.saved_gallery_viewPager}};
        for (int i = 0; i < screens.length; i++) {
            TabLayout tabs = screens[i].findViewById(ids[i][0]);
            ViewPager pager = screens[i].findViewById(ids[i][1]);
            View triangle = screens[i].findViewById(R.id.triangle);
            ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
            // Robolectric gives views no real size, so the strip, the first tab (200 wide) and the
            // triangle (40 wide) are laid out by hand.
            strip.layout(0, 0, 1000, 48);
            strip.getChildAt(0).layout(0, 0, 200, 48);
            triangle.layout(0, 0, 40, 8);

            // Scrolling the strip 30 px shifts the triangle by the same 30 px.
            tabs.scrollTo(30, 0);
            assertEquals(30f, triangle.getTranslationX(), 0f);

            pager.beginFakeDrag();
            // A negative drag of half the pager's width moves half a page toward the next tab.
            pager.fakeDragBy(-pager.getWidth() / 2f);
            assertEquals(180f, triangle.getX(), 0.01f);
        }
    }
}
