package d.a.a;

import mehdi.sakout.aboutpage.R;

/** Stand-in for the about-page library's drawable ids under their short name. */
public final class g {
    public static final int about_icon_email = R.drawable.about_icon_email;
    public static final int about_icon_link = R.drawable.about_icon_link;
    public static final int about_icon_facebook = R.drawable.about_icon_facebook;
    public static final int about_icon_google_play = R.drawable.about_icon_google_play;
    public static final int about_icon_instagram = R.drawable.about_icon_instagram;
}
