package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The glow behind a profile picture (a plain tinted circle from the layout's background). */
public class StardustTextureView extends View {
    private float shrinkFactor = 0.5f;

    public StardustTextureView(Context context) {
        super(context);
    }

    public StardustTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Glides over to sit behind the target view (a sibling in the same parent). */
    public void moveTo(View target) {
        animate().translationX(target.getX() + target.getWidth() / 2f - getLeft() - getWidth() / 2f)
                .translationY(target.getY() + target.getHeight() / 2f - getTop() - getHeight() / 2f);
    }

    /** The scale that shrink() goes to. */
    public void setShrinkFactor(float shrinkFactor) {
        this.shrinkFactor = shrinkFactor;
    }

    public void shrink() {
        animate().scaleX(shrinkFactor).scaleY(shrinkFactor);
    }

    public void expand() {
        animate().scaleX(1f).scaleY(1f);
    }
}
