package d.a.a;

import mehdi.sakout.aboutpage.R;

/** Stand-in for the about-page library's string ids under their short name. */
public final class j {
    public static final int about_contact_us = R.string.about_contact_us;
    public static final int about_website = R.string.about_website;
    public static final int about_facebook = R.string.about_facebook;
    public static final int about_play_store = R.string.about_play_store;
    public static final int about_instagram = R.string.about_instagram;
}
