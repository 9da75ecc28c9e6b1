/*
 * Implements e_2: a() logs "onError: " under tag test, b() does nothing, and the constructor
 * ignores its adapter argument.
 */
package app.gallery;

import android.util.Log;

import c.g.a.e_2;

public class SavedPictureLoadCallback implements e_2 {
    public SavedPictureLoadCallback(SavedPictureFragment.SavedPictureAdapter adapter) {
    }

    @Override
    public void a() {
        Log.d("test", "onError: ");
    }

    @Override
    public void b() {

    }
}
