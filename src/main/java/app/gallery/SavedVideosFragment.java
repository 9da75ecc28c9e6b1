/*
 * Lists the .mp4 files in the saved Videos folder as a three-column grid, newest first, each cell
 * showing a cached JPEG of the video's first frame. onCreateView only inflates the layout and
 * keeps the views. onStart rescans the folder every time the fragment starts and installs a new
 * adapter, so videos saved while away appear on return. It then shows either the grid or the
 * empty-state text and image. onBindViewHolder writes any missing thumbnail synchronously through
 * writeThumbnail before Glide loads it, and hands taps to VideoClickListener with the video's
 * path.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;
import app.storage.StoragePaths;

import com.bumptech.glide.Glide;
import com.torlalin.wasaver.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of saved videos, three per row, read from the folder SaveVideoClickListener writes to; the
 * thumbnails share the status videos' ".Thum" cache.
 */
public class SavedVideosFragment extends Fragment {
    /**
     * Public so tests can read the grid and its adapter; set in onCreateView, which must run
     * before onStart uses them.
     */
    public RecyclerView videosView;
    public TextView statText;
    public ImageView emptyImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        videosView = view.findViewById(R.id.VideosRecView);
        statText = view.findViewById(R.id.statTxt1);
        emptyImage = view.findViewById(R.id.cryingEmoji);
        videosView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Built afresh on each start rather than once in onCreateView, so the list reflects the
        // folder as it is now.
        ArrayList<VideoItem> items = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; the list then stays empty
        // and the empty state is shown.
        File[] files = new File(StoragePaths.saveDir + "/Videos/").listFiles();
        if (files != null) {
            // Sorting before filtering keeps the filtered list newest first; e.g. v.mp4 saved a
            // minute ago comes before old.mp4 saved two minutes ago.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                // The suffix test is case-sensitive, and it also skips the ".Thum" subfolder that
                // listFiles returns alongside the videos.
                if (file.getName().endsWith(".mp4")) {
                    items.add(new VideoItem(file.getAbsolutePath(), file.getName()));
                }
            }
        }
        videosView.setAdapter(new VideoAdapter(items));
        // Exactly one of the grid and the text-and-image pair is visible: empty shows the text and
        // image, non-empty shows only the grid.
        videosView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        statText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        emptyImage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
        /**
         * Glide.with takes the enclosing fragment, so image loads follow the fragment's lifecycle.
         */
        public final SavedVideosFragment fragment = SavedVideosFragment.this;
        public final List<VideoItem> items;

        public VideoAdapter(List<VideoItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.videos_template, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
            String path = items.get(position).path;
            // The cache key is the video's file name plus ".jpg", e.g. v.mp4 maps to
            // .Thum/v.mp4.jpg; a different video saved under the same name reuses the old image.
            File thumbFile = new File(StoragePaths.saveDir + "/Videos/.Thum/" + new File(path).getName() + ".jpg");
            // The thumbnail is decoded and written on the binding thread; once the file exists,
            // later binds skip the work.
            if (!thumbFile.exists()) {
                writeThumbnail(path, thumbFile);
            }
            Glide.with(fragment).load(thumbFile).into(holder.imageView);
            // The raw filesystem path is parsed as a scheme-less Uri.
            holder.imageView.setOnClickListener(new VideoClickListener(this, Uri.parse(path), holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public VideoViewHolder(@NonNull View view) {
                super(view);
                imageView = view.findViewById(R.id.videoView);
            }
        }
    }

    /** Writes a video's first frame as a JPEG; a video with no frame or a failed write leaves no file, so it is tried again. */
    static void writeThumbnail(String videoPath, File thumbFile) {
        // MINI_KIND asks for the smaller thumbnail size; a null result means no frame could be
        // read, so nothing is written.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (thumbnail == null) {
            return;
        }
        // Creates the .Thum folder on first use; its result is not checked, and a failure there
        // surfaces as an exception from the stream below.
        thumbFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(thumbFile)) {
            // JPEG at quality 90.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Log.e("SavedVideosFragment", "thumbnail: " + e.getMessage());
            // Removes any partial file so the exists() check in onBindViewHolder does not take a
            // truncated image as cached.
            thumbFile.delete();
        }
    }
}
