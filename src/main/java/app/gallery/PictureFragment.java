/*
 * Shows the image files of StoragePaths.statusesDir in a three-column grid, newest first.
 * onCreateView finds the views, creates the path list, fills it with loadImages and hands that
 * same list object to PictureAdapter; onResume then empties and refills it and notifies the
 * adapter. Each cell passes its file and ImageView to a request built from t.a(context).a(file).
 * Tapping a picture opens PicDetail with the cell's position, and the cell's menu button gets a
 * SaveImageListener for that file.
 */
package app.gallery;

import androidx.core.app.ActivityOptionsCompat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.StoragePaths;
import app.util.Helpers;

import c.g.a.q;
import c.g.a.t;
import c.g.a.x;

import com.torlalin.wasaver.Activity.PicDetail;
import com.torlalin.wasaver.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PictureFragment extends Fragment {

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onResume, the first method
     * here to call notifyDataSetChanged on it.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView picturesView;
    public GridLayoutManager layoutManager;
    /**
     * The one list read by loadImages, onResume and the adapter; only onCreateView replaces it,
     * and it builds a new adapter over the new list at the same time.
     */
    public List<String> imagePaths;
    public TextView statusText;
    public ImageView emptyImage;

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Rebuilds the list on each onResume(); clear, load, then notify, so the adapter, which shares
     * this list, never shows a half-filled list.
     */
    @Override
    public void onResume() {
        super.onResume();
        imagePaths.clear();
        loadImages();
        adapter.notifyDataSetChanged();


    }

    /**
     * Appends the absolute paths of .jpg and .png files to imagePaths without clearing it, so a
     * caller that wants a fresh list clears it first. If the folder is missing or unreadable,
     * listFiles returns null and the sort throws; the catch then shows the exception message in a
     * toast, and the list and the views' visibility stay as they were.
     */
    public final void loadImages() {
        try {

            String path = StoragePaths.statusesDir;
            Log.d("test", "onStart: " + path);
            File directory = new File(path);
            File[] files = directory.listFiles();
            // Newest modification time first, so position 0 is the most recently changed file.
            Arrays.sort(files, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            // An empty folder hides the grid and shows the empty text and image again.
            if (files.length > 0) {
                // The check counts every entry, before the .jpg/.png filter below, so a folder
                // holding only other files still shows the grid.
                picturesView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                emptyImage.setVisibility(View.GONE);

            } else {
                picturesView.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < files.length; i++) {
                // The suffix test is case-sensitive: "a.JPG" is skipped, while "a.jpg" is kept.
                if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")) {
                    imagePaths.add(files[i].getAbsolutePath());

                }
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture, container, false);
        picturesView = (RecyclerView) view.findViewById(R.id.picturesRecView);
        picturesView.setHasFixedSize(true);
        // Keeps up to 30 off-screen item views ready for reuse without rebinding.
        picturesView.setItemViewCacheSize(30);
        picturesView.setDrawingCacheEnabled(true);
        picturesView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Context context = getContext();
        // Three columns, so 7 paths fill two full rows and one cell of a third.
        layoutManager = new GridLayoutManager(context, 3);
        // Both empty-state views must be found before loadImages, which sets their visibility.
        statusText = (TextView) view.findViewById(R.id.statTxt2);
        emptyImage = (ImageView) view.findViewById(R.id.cryingEmoji);
        picturesView.setLayoutManager(layoutManager);
        // The list must exist before loadImages appends to it. The adapter is built afterwards and
        // stores this same object, not a copy, so the refills in onResume reach it.
        imagePaths = new ArrayList<>();
        loadImages();
        adapter = new PictureAdapter((ArrayList) imagePaths);
        picturesView.setAdapter(adapter);
        return view;
    }

    /**
     * Binds each path in paths to one grid cell; paths is the fragment's imagePaths object itself,
     * so its size and order follow each reload.
     */
    public class PictureAdapter extends RecyclerView.Adapter {
        public List<String> paths = new ArrayList<>();
        // Owning fragment, for listeners declared outside this class
        public final PictureFragment fragment = PictureFragment.this;

        public class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView imageView;
            public FloatingActionButton bottomMenuButton;
            public ImageButton menuButton;

            public PictureViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
                menuButton = (ImageButton) itemView.findViewById(R.id.imgBdon);
                bottomMenuButton = (FloatingActionButton) itemView.findViewById(R.id.bmb);
                imageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PictureFragment.this.getContext(), PicDetail.class);
                // Passes the adapter position as a string extra.
                intent.putExtra("pos", Helpers.newBuilderWith("")
                    .append(getAdapterPosition())
                    .toString());
                // setFlags replaces any earlier flags, leaving FLAG_ACTIVITY_MULTIPLE_TASK as the
                // only one.
                intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // The tapped thumbnail is the shared element named imageViewTrans1. requireNonNull
                // throws NullPointerException if the fragment is no longer attached to an
                // activity.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Objects.requireNonNull(PictureFragment.this.getActivity()), imageView, "imageViewTrans1");
                Objects.requireNonNull(PictureFragment.this.getContext()).startActivity(intent, options.toBundle());

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false);
            PictureViewHolder pictureViewHolder = new PictureViewHolder(view);
            return pictureViewHolder;
        }

        public PictureAdapter(ArrayList items) {
            paths = items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            // The Uri is parsed from the plain path; SaveImageListener turns it back into a File
            // through toString, which gives back the same path string.
            Uri uri = Uri.parse(paths.get(position));


            File fromPath = new File(paths.get(position));
            // The request is built for the file itself, and its settings are changed before the
            // final a call receives the cell's ImageView and a PictureLoadCallback.
            x request = t.a(PictureFragment.this.getContext()).a(fromPath);
            request.b.e = true;
            request.a(q.OFFLINE);
            request.c_4 = true;
            request.a(pictureViewHolder.imageView, new PictureLoadCallback(this));

            // A new listener is set on every bind and replaces the one from the holder's previous
            // position, so a recycled cell saves its current file.
            pictureViewHolder.menuButton.setOnClickListener(new SaveImageListener(this, uri));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }


    }
}
