/*
 * Implements e_2: a() writes the debug line "onError: " under tag test, b() does nothing, and the
 * adapter argument is not kept.
 */
package app.gallery;

import android.util.Log;

import c.g.a.e_2;

public class PictureLoadCallback implements e_2 {
    public PictureLoadCallback(PictureFragment.PictureAdapter adapter) {
    }

    @Override
    public void a() {
        Log.d("test", "onError: ");
    }

    @Override
    public void b() {

    }
}
