/*
 * When its view is clicked, copies one picture, given as a Uri built from its file path, into the
 * Images subfolder of StoragePaths.saveDir. It then adds a MediaStore row for the copy and shows a
 * toast.
 */
package app.gallery;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.storage.StoragePaths;
import app.util.Helpers;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class SaveImageListener implements View.OnClickListener {
    public final PictureFragment.PictureAdapter adapter;
    public final Uri uri;
    public SaveImageListener(PictureFragment.PictureAdapter adapter, Uri uri) {

        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {

        String imageFileName;
        // uri.toString() returns the plain path the adapter parsed, so it names the source file
        // directly.
        File fromPath = new File(uri.toString());
        imageFileName = fromPath.getName();
        // mkdirs creates any missing parents; when the folder already exists it does nothing, and
        // the copy still goes ahead.
        File toPath = new File(Helpers.appendTwo(new StringBuilder(), StoragePaths.saveDir, "/Images/"));
        toPath.mkdirs();
        try {
            // The copy keeps the source file name, which the DATA value below relies on. If the
            // copy throws, no row is inserted and the error message is toasted instead of Saved.
            FileUtils.copyFileToDirectory(fromPath, toPath);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // Only a .png suffix gives image/png; every other name, .jpg included, is recorded as
            // image/jpeg.
            values.put(MediaStore.Images.Media.MIME_TYPE, imageFileName.endsWith(".png") ? "image/png" : "image/jpeg");
            // File drops the trailing slash of the folder path, so a saveDir of /s and a file
            // a.png give /s/Images/a.png.
            values.put(MediaStore.MediaColumns.DATA, toPath.toString() + "/" + imageFileName);
            adapter.fragment.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Toast.makeText(adapter.fragment.getContext(), "Saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(adapter.fragment.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
