package c.e.b.a.f.a;

/** Stand-in for a value type under its short name; no member of it is called. */
public class yt1 {
}
