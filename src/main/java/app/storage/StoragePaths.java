/*
 * Two absolute paths under the external storage root: the statuses folder scanned for videos and
 * the folder that receives saved copies and thumbnails.
 */
package app.storage;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public static final String statusesDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "WhatsApp/Media/.Statuses";
    public static final String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "WaSaver";
}
