/*
 * An image view that clips its drawing to the ellipse inscribed in its bounds, so a non-square
 * view shows an oval, not a circle.
 */
package com.soltator.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view drawn inside an oval. */
public class OvalImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the oval follows size changes, reusing one Path.
        clip.reset();
        clip.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
