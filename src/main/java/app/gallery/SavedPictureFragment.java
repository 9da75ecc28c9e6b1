/*
 * Shows the pictures under the Images subfolder of StoragePaths.saveDir, the folder
 * SaveImageListener copies into, in a two-column grid, newest first. onCreateView finds the views,
 * creates the path list, fills it with loadImages and gives that same list to SavedPictureAdapter;
 * onResume clears and refills it, then notifies the adapter. Tapping a cell opens ShowPictureItems
 * with the cell's position. Unlike the status grid, cells here get no save listener.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.StoragePaths;
import app.util.Helpers;

import c.g.a.q;
import c.g.a.t;
import c.g.a.x;

import com.torlalin.wasaver.Activity.ShowPictureItems;
import com.torlalin.wasaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SavedPictureFragment extends Fragment {

    public RecyclerView.Adapter adapter;
    public RecyclerView picturesView;
    public GridLayoutManager layoutManager;
    /**
     * Shared by loadImages, onResume and the adapter; only onCreateView replaces it.
     */
    public List<String> imagePaths;
    public TextView statusText;
    public ImageView emptyImage;

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps a resume from appending the same paths again; with 5 saved images,
        // skipping it would give 10 cells.
        imagePaths.clear();
        loadImages();
        adapter.notifyDataSetChanged();


    }

    /**
     * Appends .jpg and .png paths to imagePaths without clearing it. Any exception is dropped
     * silently, such as the sort throwing on the null listFiles result for a missing folder.
     * Nothing is toasted, visibility is not changed, and the list keeps whatever was added before
     * the failure.
     */
    public final void loadImages() {
        try {

            // Same folder SaveImageListener writes to, so a picture saved from the status grid
            // shows up here on the next resume.
            String path = StoragePaths.saveDir + "/Images/";
            Log.d("test", "onStart: " + path);
            File directory = new File(path);
            File[] files = directory.listFiles();
            // Newest modification time first, so the latest saved picture sits at position 0.
            Arrays.sort(files, org.apache.commons.io.comparator.LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            // The count includes every entry in the folder, not only the images kept below.
            if (files.length > 0) {
                picturesView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                emptyImage.setVisibility(View.GONE);
            } else {
                picturesView.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < files.length; i++) {
                // Case-sensitive suffix test: "b.PNG" is skipped.
                if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png")) {
                    imagePaths.add(files[i].getAbsolutePath());

                }
            }
        } catch (Exception ignored) {
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_picture, container, false);
        picturesView = (RecyclerView) view.findViewById(R.id.savedPicturesRecView);
        picturesView.setHasFixedSize(true);
        picturesView.setItemViewCacheSize(30);
        picturesView.setDrawingCacheEnabled(true);
        picturesView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Context context = getContext();
        // Two columns, so position 5 sits in the third row, second column.
        layoutManager = new GridLayoutManager(context, 2);
        // The views are found before loadImages, which changes their visibility, and the list is
        // created before loadImages fills it.
        statusText = (TextView) view.findViewById(R.id.statTxt);
        emptyImage = (ImageView) view.findViewById(R.id.cryingEmoji);
        picturesView.setLayoutManager(layoutManager);
        imagePaths = new ArrayList<>();
        loadImages();
        // The adapter stores this same list object, so the clear and add calls in onResume reach
        // it.
        adapter = new SavedPictureAdapter((ArrayList) imagePaths);
        picturesView.setAdapter(adapter);
        return view;
    }

    public class SavedPictureAdapter extends RecyclerView.Adapter {
        public List<String> paths = new ArrayList<>();

        public class SavedPictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView imageView;
            public ImageButton menuButton;

            public SavedPictureViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
                menuButton = (ImageButton) itemView.findViewById(R.id.imgBdon);
                imageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SavedPictureFragment.this.getContext(), ShowPictureItems.class);
                // The position goes under pos as a decimal string, so position 0 becomes "0".
                intent.putExtra("pos", Helpers.newBuilderWith("")
                    .append(getAdapterPosition())
                    .toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // The tapped image is the shared element imageViewTrans1; requireNonNull throws if
                // the fragment has no activity.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(Objects.requireNonNull(SavedPictureFragment.this.getActivity()), imageView, "imageViewTrans1");
                Objects.requireNonNull(SavedPictureFragment.this.getContext()).startActivity(intent, options.toBundle());

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false);
            SavedPictureViewHolder savedPictureViewHolder = new SavedPictureViewHolder(view);
            return savedPictureViewHolder;
        }

        public SavedPictureAdapter(ArrayList items) {
            paths = items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SavedPictureViewHolder savedPictureViewHolder = (SavedPictureViewHolder) holder;
            Uri.parse(paths.get(position));


            File fromPath = new File(paths.get(position));
            // The request is built for the file and adjusted before the final a call receives the
            // cell's ImageView and a SavedPictureLoadCallback.
            x request = t.a(SavedPictureFragment.this.getContext()).a(fromPath);
            request.b.e = true;
            request.a(q.OFFLINE);
            request.c_4 = true;
            request.a(savedPictureViewHolder.imageView, new SavedPictureLoadCallback(this));


        }

        @Override
        public int getItemCount() {
            return paths.size();
        }


    }
}
