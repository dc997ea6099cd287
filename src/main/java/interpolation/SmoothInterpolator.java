package interpolation;

import android.view.animation.Interpolator;

/** Starts and ends slowly: half a cosine wave from 0 to 1. */
public final class SmoothInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
