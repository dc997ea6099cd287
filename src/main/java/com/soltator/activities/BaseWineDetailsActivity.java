/*
 * Builds the wine page's views in code: a root FrameLayout holding a bottle view and an animation
 * container with two child views, both hidden at first. A 300 ms fade from transparent to opaque
 * is prepared, and the "bottle_image" extra is read. Work is then posted to the root view, so it
 * runs on the main thread after onCreate returns. getWineId reads the wine's id from the intent.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.soltator.views.BottleView;

import app.callbacks2.DetailsActivityRunnable;

/** The base of a wine's page (extras "wine_id", "bottle_image"): the bottle, shown with an animation. */
public class BaseWineDetailsActivity extends BaseActivity {
    /**
     * Holds the views made in onCreate so that posted tasks and subclasses can reach them; all
     * four fields stay null until onCreate runs.
     */
    public static final class Binding {
        public BottleView bottleView;
        public View animationContainer;
        public View firstAnimatedView;
        public View secondAnimatedView;
    }

    public final Binding binding = new Binding();
    public String bottleImage;
    public Animation viewAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        binding.bottleView = new BottleView(this, null);
        FrameLayout animation = new FrameLayout(this);
        binding.animationContainer = animation;
        binding.firstAnimatedView = new View(this);
        binding.secondAnimatedView = new View(this);
        animation.addView(binding.firstAnimatedView);
        animation.addView(binding.secondAnimatedView);
        // Both start INVISIBLE rather than GONE, so they already take their place in the layout
        // while hidden.
        binding.bottleView.setVisibility(View.INVISIBLE);
        animation.setVisibility(View.INVISIBLE);
        root.addView(binding.bottleView);
        root.addView(animation);
        setContentView(root);
        // The animation is only built and timed here, not started.
        viewAnimation = new AlphaAnimation(0f, 1f);
        viewAnimation.setDuration(300);
        bottleImage = getIntent().getStringExtra("bottle_image");
        // The first task is posted only when the intent carries a bottle image, and the second is
        // posted in every case after it, so with an image the queue runs task 0 and then task 1.
        if (bottleImage != null) {
            root.post(new DetailsActivityRunnable(this, 0));
        }
        root.post(new DetailsActivityRunnable(this, 1));
    }

    /**
     * Returns 0 when the intent has no "wine_id" extra.
     */
    public long getWineId() {
        return getIntent().getLongExtra("wine_id", 0L);
    }
}
