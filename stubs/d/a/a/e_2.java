package d.a.a;

import mehdi.sakout.aboutpage.R;

/** Stand-in for the about-page library's colour ids under their short name. */
public final class e_2 {
    public static final int about_item_icon_color = R.color.about_item_icon_color;
    public static final int about_facebook_color = R.color.about_facebook_color;
    public static final int about_play_store_color = R.color.about_play_store_color;
    public static final int about_instagram_color = R.color.about_instagram_color;
}
