package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A ring shown around a button while the user is idle; it follows the chosen button and goes away on the first touch. */
public class InactiveCircleAnimationView extends View {
    public InactiveCircleAnimationView(Context context) {
        super(context);
    }

    public InactiveCircleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Centres the ring on the target (a sibling in the same parent). */
    public void moveTo(View target) {
        setTranslationX(target.getX() + target.getWidth() / 2f - getLeft() - getWidth() / 2f);
        setTranslationY(target.getY() + target.getHeight() / 2f - getTop() - getHeight() / 2f);
    }

    public void show() {
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f);
    }

    public void hide() {
        animate().cancel();
        setVisibility(GONE);
    }
}
