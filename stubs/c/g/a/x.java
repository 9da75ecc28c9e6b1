package c.g.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for Picasso's request under its short name; hands on to com.squareup.picasso.RequestCreator.
 * Its two switches are read the way a grid cell needs them: b.e asks for centre-crop, c_4 for fit.
 */
public class x {
    public final Options b = new Options();
    public boolean c_4;
    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    public x a(q policy) {
        request.networkPolicy(NetworkPolicy.valueOf(policy.name()));
        return this;
    }

    public void a(ImageView view, final e_2 callback) {
        if (b.e) {
            request.centerCrop();
        }
        if (c_4) {
            request.fit();
        }
        request.into(view, callback == null ? null : new Callback() {
            public void onSuccess() {
                callback.b();
            }

            public void onError() {
                callback.a();
            }
        });
    }

    public static class Options {
        public boolean e;
    }
}
