package animators;

import android.animation.ValueAnimator;

import com.soltator.marketsection.activities.UserPreferenceActivity;

/** R8-merged colour animator listener of the app's own code, picked by kind: 1 paints the taste profile's app bar. */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ColorUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind != 1) {
            throw new IllegalStateException("no colour listener " + kind);
        }
        ((UserPreferenceActivity) target).binding.appBar.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
