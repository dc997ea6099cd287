/*
 * An image view for a bottle picture. loadBottleUri fetches the given Uri through the app's shared
 * Picasso instance straight into this view, with no completion callback.
 */
package com.soltator.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A wine bottle's picture. */
public class BottleView extends AppCompatImageView {
    public BottleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBottleUri(Uri uri) {
        imaging.PicassoInstance.get().picasso.load(uri).into(this, null);
    }
}
