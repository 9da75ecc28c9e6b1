package c.e.b.a.a;

/** Plain stand-in for the ads SDK's listener under its short name: a() is called when an ad is closed. */
public abstract class b_2 {
    public void a() {
    }
}
