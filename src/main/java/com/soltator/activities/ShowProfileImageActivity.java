/*
 * Builds its single ImageView in code and gives it the transition name before it goes on screen,
 * then loads the extra's URL into it through the shared Picasso instance.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import imaging.PicassoInstance;

/** A profile picture shown whole (extra "image_url"); the picture is the shared element "EXTRA_IMAGE". */
public class ShowProfileImageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewCompat.setTransitionName(image, "EXTRA_IMAGE");
        setContentView(image);
        String url = getIntent().getStringExtra("image_url");
        // Without a URL the view stays empty.
        if (url != null) {
            PicassoInstance.get().load(url).into(image, null);
        }
    }
}
