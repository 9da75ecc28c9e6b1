package c.g.a;

/** Stand-in for Picasso's load callback under its short name: a() on error, b() on success. */
public interface e_2 {
    void a();

    void b();
}
