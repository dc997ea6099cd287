package handlers;

import android.os.Handler;
import android.os.Looper;

/** Posts work to a looper, now or after a delay; handler is the underlying Handler (to remove posts by token). */
public final class DelayedHandler {
    public final Handler handler;

    public DelayedHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** The runnable is also the message token, so removeCallbacksAndMessages(runnable) drops it. */
    public void postDelayed(Runnable runnable, long delayMs) {
        handler.postAtTime(runnable, runnable, android.os.SystemClock.uptimeMillis() + delayMs);
    }
}
