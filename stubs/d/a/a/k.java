package d.a.a;

import mehdi.sakout.aboutpage.R;

/** Stand-in for the about-page library's style ids under their short name. */
public final class k {
    public static final int about_groupTextAppearance = R.style.about_groupTextAppearance;
}
