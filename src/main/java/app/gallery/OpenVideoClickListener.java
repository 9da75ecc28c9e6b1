/*
 * Opens the detail screen for one status video when its grid thumbnail is tapped. The adapter
 * makes one listener per bound row, holding that row's parsed path and holder. onClick passes the
 * path on as an extra and animates the thumbnail into the new activity.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.gallery.VideosFragment.VideoAdapter;
import app.gallery.VideosFragment.VideoAdapter.VideoViewHolder;

import com.torlalin.wasaver.Activity.VideoDetailActivity;

public class OpenVideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final Uri uri;
    public final VideoViewHolder holder;

    public OpenVideoClickListener(VideoAdapter videoAdapter, Uri uri, VideoViewHolder videoViewHolder) {
        this.adapter = videoAdapter;
        this.uri = uri;
        this.holder = videoViewHolder;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getContext(), VideoDetailActivity.class);
        // The Uri was parsed from an absolute file path, so the receiver gets that plain path
        // under the key dataKey.
        intent.putExtra("dataKey", uri.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        adapter.fragment.startActivity(intent, androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.fragment.getActivity(), holder.thumbnail, "videoTrans1").toBundle());
    }
}
