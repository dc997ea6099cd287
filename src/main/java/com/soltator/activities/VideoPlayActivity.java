/*
 * Plays a video from a URL given in the intent, with the platform's playback controls; with no URL
 * the screen keeps its layout and plays nothing.
 */
package com.soltator.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import soltator.web.app.R;

/** Plays the video whose URL comes in EXTRA_NAME_VIDEO_URL. */
public class VideoPlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        VideoView video = findViewById(R.id.video_view);
        String url = getIntent().getStringExtra("EXTRA_NAME_VIDEO_URL");
        // A missing extra leaves the view idle, so a null URL is never parsed.
        if (url != null) {
            video.setMediaController(new MediaController(this));
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }
}
