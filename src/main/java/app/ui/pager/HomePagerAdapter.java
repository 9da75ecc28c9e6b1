package app.ui.pager;

import a.m.a.j;
import a.m.a.q;

import androidx.fragment.app.Fragment;

import app.gallery.SavedPictureFragment;
import app.gallery.SavedVideosFragment;

/**
 * Two pages of saved media: pictures then videos.
 */
public class HomePagerAdapter extends q {

    public HomePagerAdapter(j fm) {
        super(fm);
    }

    @Override
    public Fragment b(int position) {
        switch (position) {
            case 0:
                return new SavedPictureFragment();
            case 1:
                return new SavedVideosFragment();
        }
        // Positions other than 0 and 1 give null; the count of 2 keeps callers within range.
        return null;
    }

    @Override
    public int a() {
        return 2;
    }

    /**
     * Titles use the same positions as the fragments.
     */
    @Override
    public CharSequence a(int position) {
        switch (position) {
            case 0:
                return "PICTURES";
            case 1:
                return "VIDEOS";
        }
        return null;
    }
}
