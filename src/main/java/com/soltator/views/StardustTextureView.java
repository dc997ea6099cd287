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

    /** Moves the glow to sit behind the given view (both in the same parent). */
    public void moveTo(View target) {
        if (target == null) {
            return;
        }
        setTranslationX(target.getX() + (target.getWidth() - getWidth()) / 2f - getLeft());
        setTranslationY(target.getY() + (target.getHeight() - getHeight()) / 2f - getTop());
    }
}
