package d.a.a;

import mehdi.sakout.aboutpage.R;

/** Stand-in for the about-page library's view ids under their short name. */
public final class h {
    public static final int about_providers = R.id.about_providers;
    public static final int description = R.id.description;
    public static final int image = R.id.image;
}
