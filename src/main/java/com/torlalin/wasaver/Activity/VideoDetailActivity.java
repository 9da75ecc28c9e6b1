/*
 * Plays, full screen, the video whose file path is sent under "dataKey".
 */
package com.torlalin.wasaver.Activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlalin.wasaver.R;

/** Plays the video whose path comes under "dataKey". */
public class VideoDetailActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        videoView = findViewById(R.id.videoDetail);
        // Adds the stock play, pause and seek controls, attached to the video view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("dataKey"));
        // Playback starts as soon as the activity is created.
        videoView.start();
    }
}
