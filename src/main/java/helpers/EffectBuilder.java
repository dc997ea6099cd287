/*
 * Draws 40 coloured squares falling over a full-size overlay that attach adds to the container.
 * start runs a 2.5 second animation from 0 to 1 and hands each value to the view as progress. Each
 * redraw places every square from that progress, its own speed and its random horizontal spot.
 * attach must come before start, because start uses the view it creates.
 */
package helpers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/** Confetti over a container: attach() adds the falling pieces, start() lets them fall once (again and again when looping). */
public final class EffectBuilder {
    private static final int[] COLORS = {0xFF8E1537, 0xFFF2C14E, 0xFF4E8EF2, 0xFF5BBF6A};
    private ConfettiView view;
    private boolean loop;

    public EffectBuilder attach(Context context, ViewGroup container, boolean loop) {
        this.loop = loop;
        view = new ConfettiView(context);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(2500L);
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(a -> {
            view.progress = (float) a.getAnimatedValue();
            view.invalidate();
        });
        animator.start();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only a looping effect restarts when the view returns to a window; a one-shot
                // effect stays stopped after detach.
                if (animator.getRepeatCount() == ValueAnimator.INFINITE && !animator.isStarted()) {
                    animator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
    }

    static final class ConfettiView extends View {
        final float[] xs = new float[40];
        final float[] speeds = new float[40];
        final Paint paint = new Paint();
        float progress;

        ConfettiView(Context context) {
            super(context);
            Random random = new Random();
            for (int i = 0; i < xs.length; i++) {
                xs[i] = random.nextFloat();
                // Speeds fall in [0.5, 1.5), so squares fall at different rates.
                speeds[i] = 0.5f + random.nextFloat();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Each square is 6 dp on a side.
            float size = getResources().getDisplayMetrics().density * 6f;
            for (int i = 0; i < xs.length; i++) {
                // At progress 1 every square is drawn transparent, so a finished one-shot effect
                // disappears.
                paint.setColor(progress >= 1f ? Color.TRANSPARENT : COLORS[i % COLORS.length]);
                // The fraction wraps, so fast squares start again from the top. With progress 0.5
                // and speed 1.2 the square is 60% of the way down. With progress 0.8 and speed
                // 1.25 it is back at the top.
                float y = (progress * speeds[i] % 1f) * getHeight();
                canvas.drawRect(xs[i] * getWidth(), y, xs[i] * getWidth() + size, y + size, paint);
            }
        }
    }
}
