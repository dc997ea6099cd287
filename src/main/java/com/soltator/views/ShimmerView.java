/*
 * Draws a moving translucent white band over the view while its animator runs. The animator drives
 * progress from 0 to 1 every 1.2 seconds, repeating forever, and each update triggers a redraw.
 * Static a starts the animator once, and detaching cancels it, after which onDraw draws nothing.
 */
package com.soltator.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** A loading placeholder: a band of light sweeps across it, again and again, once started. */
public class ShimmerView extends View {
    private final Paint paint = new Paint();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public ShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /** Starts the sweep (posted once the view is laid out, so it knows its width). */
    public static void a(ShimmerView view) {
        // Guarded so that a second call does not restart the sweep from the left edge.
        if (!view.animator.isStarted()) {
            view.animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        if (width == 0 || !animator.isStarted()) {
            return;
        }
        // The band centre runs from -0.5 times the width to 1.5 times the width, so the half-width
        // band starts and ends fully off-screen: at progress 0 it spans -0.75w to -0.25w, at 0.5
        // it is centred, and at 1 it spans 1.25w to 1.75w.
        float center = (2 * progress - 0.5f) * width;
        paint.setShader(new LinearGradient(center - width / 4, 0, center + width / 4, 0,
                new int[] {0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, getHeight(), paint);
    }
}
