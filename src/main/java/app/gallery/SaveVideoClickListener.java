/*
 * Saves a copy of one status video into the app's own folder and registers the copy with the media
 * store. The adapter binds one listener per row. onClick copies the file, inserts a video row that
 * points at the copy, and shows a toast with either "Saved" or the error message.
 */
package app.gallery;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.gallery.VideosFragment.VideoAdapter;
import app.storage.StoragePaths;

import java.io.File;
import java.io.IOException;

public class SaveVideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final Uri uri;

    public SaveVideoClickListener(VideoAdapter videoAdapter, Uri uri) {
        this.adapter = videoAdapter;
        this.uri = uri;
    }

    public void onClick(View view) {

        // The Uri wraps a plain absolute path, so its string form names the source file directly,
        // and the copy keeps that file name.
        File orgFile = new File(uri.toString());
        String name = orgFile.getName();
        File desDir = new File(StoragePaths.saveDir + "/Videos/");
        desDir.mkdirs();
        try {
            org.apache.commons.io.FileUtils.copyFileToDirectory(orgFile, desDir);
            ContentValues contentValues = new ContentValues();
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("mime_type", "video/mp4");
            // _data holds the copy's full path, desDir plus the original name, which tells the
            // media store where the new file is.
            contentValues.put("_data", desDir.toString() + "/" + name);
            adapter.fragment.getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            Toast.makeText(adapter.fragment.getContext(), "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(adapter.fragment.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
