package d.a.a;

import mehdi.sakout.aboutpage.R;

/** Stand-in for the about-page library's dimen ids under their short name. */
public final class f {
    public static final int about_group_text_padding = R.dimen.about_group_text_padding;
}
