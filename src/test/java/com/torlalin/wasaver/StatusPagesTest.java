/*
 * Checks the two status pages of the main screen through helpers inherited from AppTest: file()
 * creates a status file, launch() and page() reach a pager fragment, and cell() finds a view in a
 * list row. Saving is checked through the shadow content resolver's recorded inserts and the
 * shadow toast log. Opening and playing are checked through next(), which returns the activity
 * started from the main screen.
 */
package com.torlalin.wasaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.PictureFragment;
import app.gallery.VideosFragment;

import com.torlalin.wasaver.Activity.MainActivity;
import com.torlalin.wasaver.Activity.PicDetail;
import com.torlalin.wasaver.Activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The main screen's status pictures and videos pages: listing, saving, opening and playing. */
public class StatusPagesTest extends AppTest {

    /**
     * Stripping directories lets the asserts compare plain file names in list order.
     */
    static String[] names(List<String> paths) {
        return paths.stream().map(path -> new File(path).getName()).toArray(String[]::new);
    }

    /**
     * The shadow resolver records every insert in call order; nothing is written to a real media
     * store.
     */
    static List<ShadowContentResolver.InsertStatement> mediaRows() {
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
    }

    /** The copy is there, one media-store row names it with its type, and "Saved" was the last word. */
    static void assertSaved(File copy, Uri table, String mimeType) {
        assertTrue(copy.exists());
        // Exactly one insert is required, so a save that adds a second row fails here.
        assertEquals(1, mediaRows().size());
        assertEquals(table, mediaRows().get(0).getUri());
        assertEquals(mimeType, mediaRows().get(0).getContentValues().getAsString("mime_type"));
        // The _data column must hold the copy's path, not the original status file's path.
        assertEquals(copy.getPath(), mediaRows().get(0).getContentValues().getAsString("_data"));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesPageListsOnlyJpgAndPngNewestFirstInThreeColumns() throws Exception {
        // The third argument orders files by age: the expected order new, mid, old matches the
        // ascending values 10, 20, 30.
        file(STATUSES, "old.jpg", 30);
        file(STATUSES, "new.png", 10);
        file(STATUSES, "mid.jpg", 20);
        file(STATUSES, "note.txt", 5);
        file(STATUSES, "upper.JPG", 1);
        file(STATUSES, "clip.mp4", 2);
        PictureFragment page = page(launch(MainActivity.class), R.id.main_viewPager, 0);

        // The txt and mp4 files are left out, and so is upper.JPG, so the extension match is
        // case-sensitive.
        assertArrayEquals(new String[]{"new.png", "mid.jpg", "old.jpg"}, names(((PictureFragment.PictureAdapter) page.adapter).paths));
        // A child count of 3 shows that all three rows were actually laid out, not only placed in
        // the adapter.
        assertEquals(3, page.picturesView.getChildCount());
        assertEquals(3, ((GridLayoutManager) page.picturesView.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, page.picturesView.getVisibility());
        assertEquals(View.GONE, page.statusText.getVisibility());
        assertEquals(View.GONE, page.emptyImage.getVisibility());
    }

    @Test
    public void missingStatusesFolderLeavesBothPagesEmptyAndToasts() {
        // No status file is created first, so the statuses folder is absent when the pages load.
        MainActivity main = launch(MainActivity.class);
        PictureFragment pictures = page(main, R.id.main_viewPager, 0);
        VideosFragment videos = page(main, R.id.main_viewPager, 1);

        assertEquals(View.GONE, pictures.picturesView.getVisibility());
        assertEquals(View.VISIBLE, pictures.statusText.getVisibility());
        assertEquals(View.VISIBLE, pictures.emptyImage.getVisibility());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, videos.adapter.getItemCount());
        assertEquals(View.VISIBLE, videos.statText.getVisibility());
        assertEquals(View.VISIBLE, videos.emptyImage.getVisibility());
    }

    @Test
    public void savePictureCopiesItAddsAMediaRowAndSaysSaved() throws Exception {
        file(STATUSES, "a.jpg", 1);
        PictureFragment page = page(launch(MainActivity.class), R.id.main_viewPager, 0);

        cell(page.picturesView, 0, R.id.imgBdon).performClick();

        assertSaved(new File(SAVED, "Images/a.jpg"), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
    }

    @Test
    public void savingAStatusThatIsGoneShowsOnlyTheError() throws Exception {
        File picture = file(STATUSES, "a.jpg", 1);
        File video = file(STATUSES, "v.mp4", 1);
        MainActivity main = launch(MainActivity.class);
        PictureFragment pictures = page(main, R.id.main_viewPager, 0);
        VideosFragment videos = page(main, R.id.main_viewPager, 1);
        // The files are deleted after the pages have listed them, so the rows still exist while
        // their sources are gone.
        picture.delete();
        video.delete();

        cell(pictures.picturesView, 0, R.id.imgBdon).performClick();
        cell(videos.videosView, 0, R.id.imgVBtnDown).performClick();

        // Two toasts, one per failed save; the latest names v.mp4, so the error text carries the
        // file name.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowToast.showedToast("Saved"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("v.mp4"));
        assertTrue(mediaRows().isEmpty());
    }

    @Test
    public void tappingAPictureOpensTheViewerAtThatPicture() throws Exception {
        file(STATUSES, "first.jpg", 1);
        File second = file(STATUSES, "second.png", 2);
        MainActivity main = launch(MainActivity.class);
        PictureFragment page = page(main, R.id.main_viewPager, 0);

        // With first.jpg at 1 and second.png at 2, second.png sorts older and sits at position 1,
        // the position tapped here.
        cell(page.picturesView, 1, R.id.imageView).performClick();

        PicDetail viewer = next(main, PicDetail.class);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(second, ((app.ui.pager.PhotoPagerAdapter) viewer.viewPager.getAdapter()).files.get(1));
    }

    @Test
    public void videosPageListsMp4NewestFirstAndCachesEachThumbnailOnce() throws Exception {
        File old = file(STATUSES, "old.mp4", 20);
        File recent = file(STATUSES, "new.mp4", 10);
        file(STATUSES, "a.jpg", 1);
        // A 3gp clip is left out, so only mp4 counts as video.
        file(STATUSES, "clip.3gp", 1);
        frame(old);
        frame(recent);
        MainActivity main = launch(MainActivity.class);
        VideosFragment page = page(main, R.id.main_viewPager, 1);

        List<app.model.VideoItem> items = ((VideosFragment.VideoAdapter) page.adapter).items;
        assertEquals(2, items.size());
        assertEquals(recent.getPath(), items.get(0).path);
        assertEquals(old.getPath(), items.get(1).path);
        assertEquals(View.VISIBLE, page.videosView.getVisibility());
        // Each thumbnail is stored as the video's name plus .jpg under Videos/.Thum in the saved
        // folder.
        File thumb = new File(SAVED, "Videos/.Thum/new.mp4.jpg");
        assertTrue(thumb.length() > 0);

        // Setting the modified time to 1000 and reloading shows whether the thumbnail is written
        // again; an unchanged time means the cached file was reused.
        thumb.setLastModified(1000);
        page.onStart();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1000, thumb.lastModified());
    }

    @Test
    public void saveVideoCopiesItAddsAMediaRowAndSaysSaved() throws Exception {
        file(STATUSES, "v.mp4", 1);
        VideosFragment page = page(launch(MainActivity.class), R.id.main_viewPager, 1);

        cell(page.videosView, 0, R.id.imgVBtnDown).performClick();

        assertSaved(new File(SAVED, "Videos/v.mp4"), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4");
    }

    @Test
    public void tappingAVideoPlaysIt() throws Exception {
        File video = file(STATUSES, "v.mp4", 1);
        MainActivity main = launch(MainActivity.class);
        VideosFragment page = page(main, R.id.main_viewPager, 1);

        cell(page.videosView, 0, R.id.videoView).performClick();

        VideoView player = next(main, VideoDetailActivity.class).videoView;
        // ShadowVideoView records the path that was set and the last playback call, so START shows
        // that playback was requested.
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}
