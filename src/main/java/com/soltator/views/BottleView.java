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
        ol.t_2.d().f(uri).i(this, null);
    }
}
