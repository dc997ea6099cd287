/*
 * Draws stacked colour bands from the bottom up, one per ratio. Each band takes its ratio's share
 * of the summed ratios times the view height, so together they fill the whole height whatever the
 * ratios add up to.
 */
package com.soltator.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.soltator.models.WineTypeRatioModel;

import java.util.ArrayList;
import java.util.List;

/** A bottle filled from the bottom with a band per wine type, each as high as its share. */
public class FilledBottleView extends View {
    /**
     * Six colours used in order. The seventh band takes the first colour again.
     */
    private static final int[] COLORS = {0xFF7B1E3A, 0xFFE8D9A0, 0xFFF2C14E, 0xFFE89AA8, 0xFFB5651D, 0xFF5C0A22};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<WineTypeRatioModel> ratios = new ArrayList<>();

    public FilledBottleView(Context context) {
        super(context);
    }

    public FilledBottleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWineTypePercentages(List<WineTypeRatioModel> ratios) {
        // Copied, so later changes to the caller's list don't alter the drawing.
        this.ratios = new ArrayList<>(ratios);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0f;
        for (WineTypeRatioModel ratio : ratios) {
            total += ratio.getRatio();
        }
        float bottom = getHeight();
        // An empty list or a zero total draws nothing, which also avoids dividing by zero. E.g.
        // ratios 1 and 3 on a 200 px view give bands of 50 and 150 px.
        for (int i = 0; i < ratios.size() && total > 0f; i++) {
            float height = getHeight() * ratios.get(i).getRatio() / total;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawRect(0f, bottom - height, getWidth(), bottom, paint);
            bottom -= height;
        }
    }
}
