/*
 * When its view is clicked, opens VideoDetailActivity for one video, passing the video Uri as a
 * string under dataKey. The holder's thumbnail is animated as the shared element videoTrans1. The
 * adapter supplies the fragment that starts the activity, so that fragment must still be attached
 * when the click happens.
 */
package app.gallery;

import androidx.core.app.ActivityOptionsCompat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlalin.wasaver.Activity.VideoDetailActivity;

public class VideoClickListener implements View.OnClickListener {
    public final Uri uri;
    public final SavedVideosFragment.VideoAdapter.VideoViewHolder holder;
    public final SavedVideosFragment.VideoAdapter adapter;

    public VideoClickListener(SavedVideosFragment.VideoAdapter adapter, Uri uri, SavedVideosFragment.VideoAdapter.VideoViewHolder holder) {

        this.adapter = adapter;
        this.uri = uri;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getContext(), VideoDetailActivity.class);
        intent.putExtra("dataKey", uri.toString());
        // setFlags leaves FLAG_ACTIVITY_MULTIPLE_TASK as the intent's only flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The thumbnail is the shared element of the detail screen's transition.
        adapter.fragment.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.fragment.getActivity(), holder.imageView, "videoTrans1").toBundle());
    }
}
