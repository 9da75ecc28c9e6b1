package com.torlalin.wasaver.Activity;

import app.storage.StoragePaths;

/** The saved pictures full screen, as PicDetail shows the status ones. */
public class ShowPictureItems extends PicDetail {
    @Override
    public String folder() {
        // Saved pictures are read from the Images folder under saveDir.
        return StoragePaths.saveDir + "/Images/";
    }
}
