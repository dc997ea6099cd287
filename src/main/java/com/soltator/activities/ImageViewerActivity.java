/*
 * Builds a full-screen image viewer in code. A FrameLayout stacks the image, a hidden overlay, a
 * hidden row of two detail views and a centred progress bar. When the "image_url" extra is
 * present, its Uri is stored and a ViewAnimationRunnable with code 1 is posted to the image view,
 * so it runs after the view is attached; without the extra nothing further starts. Later steps go
 * through ViewAnimationRunnable on the UI thread: code 2 follows every outcome, and code 3 follows
 * only a successful load.
 */
package com.soltator.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

import app.callbacks2.ViewAnimationRunnable;

/** An image shown whole (extra "image_url"); the details fade and slide in once it has loaded. */
public class ImageViewerActivity extends BaseActivity {
    /**
     * Holds references to the views created in onCreate. Every field is null until onCreate has
     * run.
     */
    public static final class Binding {
        public ImageView mainImage;
        public View loadingView;
        public View fadeInView;
        public View detailsView;
        public View firstSlideView;
        public View secondSlideView;
    }

    /** Hides the loader once the image is in, and reveals the details. */
    public static final class ImageLoadCallback implements Callback {
        public final ImageViewerActivity activity;

        public ImageLoadCallback(ImageViewerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess() {
            // runOnUiThread runs the runnable at once when already on the UI thread and posts it
            // otherwise. Either way code 2 runs before code 3.
            activity.runOnUiThread(new ViewAnimationRunnable(activity, 2));
            activity.runOnUiThread(new ViewAnimationRunnable(activity, 3));
        }

        @Override
        public void onError(Exception e) {
            // Only code 2 is queued here, so the code-3 step never follows a failed load.
            activity.runOnUiThread(new ViewAnimationRunnable(activity, 2));
        }
    }

    public final Binding binding = new Binding();
    public ImageView imageView;
    public Bitmap imageData;
    public Uri imageUrl;
    public Drawable placeholder = new ColorDrawable(0xFF1E1E1E);
    public Animation fadeInAnim;
    public Animation slideAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        binding.mainImage = new ImageView(this);
        binding.mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.loadingView = new ProgressBar(this);
        binding.fadeInView = new View(this);
        LinearLayout details = new LinearLayout(this);
        binding.detailsView = details;
        binding.firstSlideView = new View(this);
        binding.secondSlideView = new View(this);
        details.addView(binding.firstSlideView);
        details.addView(binding.secondSlideView);
        // Both the overlay and the details start as GONE and take no space until they are made
        // visible.
        binding.fadeInView.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
        root.addView(binding.mainImage);
        root.addView(binding.fadeInView);
        root.addView(details);
        // -2 is WRAP_CONTENT for both width and height, so the spinner keeps its natural size at
        // the centre. Because it is added last, it is drawn above the image.
        root.addView(binding.loadingView, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        setContentView(root);
        imageView = binding.mainImage;
        // Each animation lasts 300 ms. The fade goes from alpha 0 to 1. The slide moves its view
        // from 100 px below its place up to it, since TranslateAnimation takes absolute pixel
        // deltas.
        fadeInAnim = new AlphaAnimation(0f, 1f);
        fadeInAnim.setDuration(300);
        slideAnim = new TranslateAnimation(0, 0, 100, 0);
        slideAnim.setDuration(300);
        String url = getIntent().getStringExtra("image_url");
        if (url != null) {
            imageUrl = Uri.parse(url);
            imageView.post(new ViewAnimationRunnable(this, 1));
        }
    }

    /**
     * This must be called on the UI thread because it sets the bitmap on a view directly.
     * Afterwards it queues code 2, as the error path does, but not code 3.
     */
    public void loadImage(Bitmap data) {
        imageView.setImageBitmap(data);
        runOnUiThread(new ViewAnimationRunnable(this, 2));
    }
}
