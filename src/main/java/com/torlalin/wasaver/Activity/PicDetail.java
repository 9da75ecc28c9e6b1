/*
 * Shows one folder's pictures full screen, one page each, starting at the position the grid passed
 * in. The folder comes from folder(), which ShowPictureItems overrides to point at the saved
 * Images folder. The list is built with the same newest-first order and the same .jpg and .png
 * filter as the grid, so a grid position indexes the same file here.
 */
package com.torlalin.wasaver.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.storage.StoragePaths;
import app.ui.pager.PhotoPagerAdapter;

import com.torlalin.wasaver.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The status pictures full screen, one zoomable page each, in the grid's order (newest first),
 * opened at the "pos" extra.
 */
public class PicDetail extends AppCompatActivity {
    public ViewPager viewPager;

    /** The folder whose pictures are shown. */
    public String folder() {
        return StoragePaths.statusesDir;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        List<File> pictures = new ArrayList<>();
        File[] files = new File(folder()).listFiles();
        // Sorting before filtering keeps the kept pictures newest first.
        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        for (File file : files) {
            // Only these two suffixes count; a .gif in the folder gets no page.
            if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                pictures.add(file);
            }
        }
        viewPager = findViewById(R.id.picDetPager);
        viewPager.setAdapter(new PhotoPagerAdapter(this, pictures));
        // "pos" arrives as a string and is parsed; e.g. a tap on the grid's first cell sends "0"
        // and opens on the newest picture.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("pos")));
    }
}
