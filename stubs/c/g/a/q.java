package c.g.a;

/** Stand-in for Picasso's network policy under its short name; x hands it on as com.squareup.picasso.NetworkPolicy. */
public enum q {
    OFFLINE
}
