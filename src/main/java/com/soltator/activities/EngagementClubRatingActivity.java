/*
 * Builds the rating screen in code as a FrameLayout holding a progress bar and a failure image.
 * The image starts hidden. Both views are kept in the binding field, so the load state can be
 * switched between spinner and failure image without looking views up.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

/** The club's rating page; its load state shows a spinner or the failed state (androidx.lifecycle.p_2 12). */
public class EngagementClubRatingActivity extends AppCompatActivity {
    public Binding binding;

    /**
     * Holds the two views created in onCreate. The binding field stays null until onCreate has
     * run.
     */
    public static final class Binding {
        public final ContentLoadingProgressBar progressBar;
        public final ImageView imageViewFailedState;

        Binding(ContentLoadingProgressBar progressBar, ImageView imageViewFailedState) {
            this.progressBar = progressBar;
            this.imageViewFailedState = imageViewFailedState;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        ContentLoadingProgressBar progressBar = new ContentLoadingProgressBar(this);
        ImageView failed = new ImageView(this);
        failed.setImageResource(android.R.drawable.ic_dialog_alert);
        // Starting as GONE leaves only the spinner visible at first. FrameLayout draws later
        // children on top, so once shown, the image covers the spinner.
        failed.setVisibility(View.GONE);
        root.addView(progressBar);
        root.addView(failed);
        binding = new Binding(progressBar, failed);
        setContentView(root);
    }
}
