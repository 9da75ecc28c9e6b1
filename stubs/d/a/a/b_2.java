package d.a.a;

import android.content.Context;
import android.view.View;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

/**
 * Stand-in for the about-page builder under its short name; hands on to mehdi.sakout.aboutpage.AboutPage.
 * a_5 is the context, c the page view (made at once, so items land in it as they are added), e the
 * logo, d_4 the description and f_3 right-to-left.
 */
public class b_2 {
    public final Context a_5;
    public final View c;
    public int e;
    public String d_4;
    public boolean f_3;
    private final AboutPage page;

    public b_2(Context context) {
        a_5 = context;
        page = new AboutPage(context);
        c = page.create();
    }

    public b_2 a(c_2 item) {
        page.isRTL(f_3);
        page.addItem(new Element().setTitle(item.a).setIconDrawable(item.b).setIconTint(item.c).setIntent(item.d));
        return this;
    }
}
