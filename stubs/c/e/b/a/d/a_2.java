package c.e.b.a.d;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for a binder interface under its short name; a_3.a wraps a binder (null stays null). */
public interface a_2 extends IInterface {
    class a_3 {
        public static a_2 a(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
