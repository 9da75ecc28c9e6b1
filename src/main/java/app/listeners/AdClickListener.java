/*
 * Overrides a() of b_2 to call a() on the activity's interstitialAd, each time with a new object
 * built by d_2.a_2().a().
 */
package app.listeners;

import c.e.b.a.a.b_2;
import c.e.b.a.a.d_2;

import com.torlalin.wasaver.Activity.MainActivity;

public class AdClickListener extends b_2 {
    public final MainActivity activity;

    public AdClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.interstitialAd.a(new d_2.a_2().a());
    }
}
