package a.u;

import android.util.Log;

/** Stand-in for a checks helper under its short name: b() throws on a null value, c() logs. */
public class u {
    public static void b(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void c(String message, Throwable e) {
        Log.e("u", message, e);
    }
}
