package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The glow behind a profile picture (a plain tinted circle from the layout's background). */
public class StardustTextureView extends View {
    public StardustTextureView(Context context) {
        super(context);
    }

    public StardustTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
