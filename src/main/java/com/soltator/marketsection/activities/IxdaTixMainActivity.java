package com.soltator.marketsection.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.jsonModels.IxdaTix;

import analytics.Analytics;

/**
 * A wine club's page (extras: wine_club_id, wine_club, show_usp_campaign); Join opens its preview. With
 * show_usp_campaign the club's presentation opens over the page first, and its "See your preview" goes on as Join.
 */
public class IxdaTixMainActivity extends AppCompatActivity {
    /** The presentation's request: RESULT_OK is its "See your preview". */
    public static final int USP_REQUEST_CODE = 7654;
    public final Analytics analytics = Analytics.getInstance();
    public long clubId;
    public IxdaTix ixdaTix;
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
        ixdaTix = (IxdaTix) getIntent().getSerializableExtra("wine_club");
        setContentView(soltator.web.app.R.layout.activity_wine_club_main);
        binding = new Binding(findViewById(soltator.web.app.R.id.video_view));
        findViewById(soltator.web.app.R.id.join).setOnClickListener(new app.clicks.DispatchingClickListener(this, 22));
        if (savedInstanceState == null && getIntent().getBooleanExtra("show_usp_campaign", false)) {
            Intent presentation = new Intent(this, IxdaTixPresentationActivity.class);
            presentation.putExtra("wine_club_id", clubId);
            presentation.putExtra("wine_club", ixdaTix);
            startActivityForResult(presentation, USP_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == USP_REQUEST_CODE && resultCode == RESULT_OK) {
            findViewById(soltator.web.app.R.id.join).performClick();
        }
    }
}
