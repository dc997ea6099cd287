/*
 * Posts flip steps to the main thread's looper after a delay, through a single Handler owned by
 * the scheduler.
 */
package widgets;

import android.os.Handler;
import android.os.Looper;

/** Flips a ViewAnimator on a timer. */
public final class ViewFlipperController {
    public final Scheduler scheduler = new Scheduler();

    public static final class Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Each call adds another delayed post. Earlier posts are not cancelled.
         */
        public void schedule(Runnable step, long delayMillis) {
            handler.postDelayed(step, delayMillis);
        }
    }
}
