/*
 * Shows a list of image files as swipeable pages, one page per file. instantiateItem inflates
 * layout item, loads the file into its PhotoView, adds the page to the container and returns the
 * page itself as its key. isViewFromObject matches that key by identity, and destroyItem removes
 * the page again.
 */
package app.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import c.g.a.q;
import c.g.a.t;
import c.g.a.x;

import com.torlalin.wasaver.R;
import uk.co.senab.photoview.PhotoView;

import java.io.File;
import java.util.List;

public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public List<File> files;
    public Context context;
    public LayoutInflater inflater;

    public PhotoPagerAdapter(Context context, List<File> ar) {
        this.context = context;
        this.files = ar;
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The casts here and in destroyItem require the root of layout item to be a LinearLayout;
        // any other root type throws ClassCastException.
        return (view == (LinearLayout) o);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.item, container, false);
        PhotoView thumbnail = itemView.findViewById(R.id.picDetImg);
        // position indexes files directly, so it stays in range only while the list still matches
        // getCount.
        x image = t.a(context).a(files.get(position));
        image.a(q.OFFLINE);
        image.a(thumbnail, null);

        container.addView(itemView);

        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
