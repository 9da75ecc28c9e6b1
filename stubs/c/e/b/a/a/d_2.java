package c.e.b.a.a;

/** Plain stand-in for the ads SDK's request under its short name; its builder a_2 makes one with a(). */
public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
