/*
 * Builds an anti-aliased Paint with round stroke caps whose width grows with screen density, and
 * keeps the context and overlay config alongside it.
 */
package app.camera;

import android.content.Context;
import android.graphics.Paint;

import app.overlay.OverlayConfig;

public final class RoundStrokeStyle {

    public Paint paint = new Paint();
    public Context cont;
    public OverlayConfig config;

    public RoundStrokeStyle(Context cont, OverlayConfig config) {
        this.cont = cont;
        this.config = config;

        paint.setAntiAlias(true);

        paint.setStrokeCap(Paint.Cap.ROUND);

        float density = cont.getResources().getDisplayMetrics().density;
        final float ROUNDNESS = 0.5f;
        // Width is 0.5 plus half the density: a density of 2.0 gives 1.5 px.
        paint.setStrokeWidth(0.5f + density * ROUNDNESS);
    }

}
