package c.g.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.File;

/** Stand-in for Picasso's entry class under its short name; hands on to com.squareup.picasso.Picasso. */
public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public x a(File file) {
        return new x(picasso.load(file));
    }
}
