package com.soltator.marketsection.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import analytics.Analytics;

/** A wine club's page (extras: wine_club_id, wine_club, show_usp_campaign); Join opens its preview. */
public class IxdaTixMainActivity extends AppCompatActivity {
    public final Analytics analytics = Analytics.getInstance();
    public long clubId;
    public Binding binding;
    /** Plays the page's video (app.ui.IxdaTixVideoListener starts it once prepared). */
    public MediaPlayer mediaPlayer;

    public static final class Binding {
        public final View videoView;

        public Binding(View videoView) {
            this.videoView = videoView;
        }
    }

    /** The page's video: IxdaTixVideoListener reaches the player and its view through it. */
    public static final class VideoHolder {
        public final IxdaTixMainActivity mainActivity;

        public VideoHolder(IxdaTixMainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clubId = getIntent().getLongExtra("wine_club_id", 0L);
        setContentView(soltator.web.app.R.layout.activity_wine_club_main);
        binding = new Binding(findViewById(soltator.web.app.R.id.video_view));
        findViewById(soltator.web.app.R.id.join).setOnClickListener(new app.clicks.DispatchingClickListener(this, 22));
    }
}
