/*
 * Supplies the two pages of the saved-media screen, pictures then videos, with matching tab
 * titles.
 */
package app.ui.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import app.gallery.SavedPictureFragment;
import app.gallery.SavedVideosFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getCount fixes the page count at 2, so only positions 0 and 1 are asked for; any other
        // position returns null.
        switch (position) {
            case 0:
                return new SavedPictureFragment();
            case 1:
                return new SavedVideosFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same order as getItem.
        switch (position) {
            case 0:
                return "PICTURES";
            case 1:
                return "VIDEOS";
        }
        return null;
    }
}
