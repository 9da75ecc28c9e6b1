/*
 * Lists the .mp4 files of the statuses folder as a three-column thumbnail grid, newest first.
 * onCreateView runs first in the fragment lifecycle; it finds the views and sets the grid layout.
 * onStart then rescans the folder on each start and installs a fresh adapter. For each row it
 * binds, the adapter writes a JPEG thumbnail under saveDir/Videos/.Thum the first time it sees a
 * video, loads that file with Glide, and attaches the save and open listeners. Those listeners
 * reach back to this fragment through the adapter's fragment field.
 */
package app.gallery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class VideosFragment extends Fragment {
    public ImageView emptyImage;
    public RecyclerView.Adapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView videosView;
    public TextView statText;
    public ProgressDialog progressDialog;
    public String tag = VideosFragment.class.getName();

    @Override
    public void onStart() {
        super.onStart();
        // Raw list filled with VideoItem entries; it stays empty when the folder cannot be read.
        final ArrayList arrayList = new ArrayList();
        try {
            // listFiles returns null when the folder is missing or unreadable. The sort then
            // throws, the catch below logs it, and the grid shows its empty state.
            File[] files = new File(StoragePaths.statusesDir).listFiles();
            // Sorts by last-modified time, newest first, so the latest statuses lead the grid.
            Arrays.sort(files, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                // The suffix match is case-sensitive, so a name such as CLIP.MP4 is left out.
                if (file.getName().endsWith(".mp4")) {
                    arrayList.add(new VideoItem(file.getAbsolutePath(), file.getName()));
                }
            }
        } catch (Exception e) {
            Log.e(tag, "onStart: " + e.getMessage());
        }
        // A new adapter on every start drops the previous list, so files added or removed while
        // the screen was away show up.
        adapter = new VideoAdapter(arrayList);
        videosView.setAdapter(adapter);
        // An empty list hides the grid and shows the empty text and image again.
        if (arrayList.size() > 0) {
            videosView.setVisibility(View.VISIBLE);
            statText.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);
        } else {
            videosView.setVisibility(View.GONE);
            statText.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_videos, viewGroup, false);
        videosView = view.findViewById(R.id.VideosRecView);
        // The grid's own size does not depend on its content, so adapter changes skip a full
        // relayout.
        videosView.setHasFixedSize(true);

        statText = view.findViewById(R.id.statTxt1);
        emptyImage = view.findViewById(R.id.cryingEmoji);
        // Keeps up to 60 off-screen rows bound, so scrolling back to them does not rebind them or
        // rerun the thumbnail checks.
        videosView.setItemViewCacheSize(60);
        videosView.setDrawingCacheEnabled(true);
        videosView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        layoutManager = new GridLayoutManager(getContext(), 3);
        progressDialog = new ProgressDialog(getContext(), AlertDialog.THEME_TRADITIONAL);
        progressDialog.setTitle("Please wait...");
        progressDialog.setMessage("Getting things ready..");
        progressDialog.setCanceledOnTouchOutside(false);
        videosView.setLayoutManager(layoutManager);
        return view;
    }

    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
        public ArrayList<VideoItem> items;
        // outer fragment, reached by the click listeners
        public final VideosFragment fragment = VideosFragment.this;

        public VideoAdapter(ArrayList<VideoItem> arrayList) {
            items = arrayList;
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videos_template, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final VideoViewHolder videoViewHolder, int i) {
            // The stored path is an absolute file path, so the Uri's string form is that same path
            // again; both listeners receive this Uri.
            final Uri uri = Uri.parse(items.get(i).path);
            File file = new File(items.get(i).path);
            // The cached thumbnail is named after the video file plus .jpg; for example, a.mp4
            // maps to saveDir/Videos/.Thum/a.mp4.jpg.
            File thumbFile = new File(StoragePaths.saveDir + "/Videos/.Thum/" + file.getName() + ".jpg");
            if (!thumbFile.exists()) {
                // createVideoThumbnail can return null for an unreadable video; compress then
                // throws and the catch removes the file, so a later bind tries again.
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(uri.toString(), MediaStore.Images.Thumbnails.MINI_KIND);
                File thumbDir = new File(StoragePaths.saveDir + "/Videos/.Thum");
                thumbDir.mkdirs();
                String thumbName = file.getName() + ".jpg";
                File thumbOut = new File(thumbDir, thumbName);
                if (!thumbOut.exists()) {
                    thumbOut.delete();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(thumbOut)) {
                        // Writes JPEG at quality 90; the try-with-resources closes the stream even
                        // when compress fails.
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        fileOutputStream.flush();
                        Log.i("test", thumbOut + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        thumbOut.delete();
                    }
                }
            }
            // requireNonNull fails fast if the fragment is no longer attached when a row binds.
            // load the cached thumbnail file into the view
            Glide.with(Objects.requireNonNull(VideosFragment.this.getContext())).load(thumbFile).into(videoViewHolder.thumbnail);
            // Holders are reused for other rows, so both listeners are replaced on every bind to
            // carry the current row's path.
            videoViewHolder.saveButton.setOnClickListener(new SaveVideoClickListener(this, uri));
            videoViewHolder.thumbnail.setOnClickListener(new OpenVideoClickListener(this, uri, videoViewHolder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Holds the row's thumbnail, which is also the shared element of the open transition, and
         * its save button.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageButton saveButton;

            public VideoViewHolder(@NonNull View view) {
                super(view);
                thumbnail = view.findViewById(R.id.videoView);
                saveButton = view.findViewById(R.id.imgVBtnDown);
            }
        }
    }
}
