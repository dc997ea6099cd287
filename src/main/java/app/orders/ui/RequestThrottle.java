package app.orders.ui;

import android.os.SystemClock;

/** Lets one request through per interval, so fast typing does not send a request per key. */
public final class RequestThrottle {
    static final long INTERVAL_MS = 300L;
    private long last = -INTERVAL_MS;

    public synchronized boolean tryAcquire() {
        long now = SystemClock.uptimeMillis();
        if (now - last < INTERVAL_MS) {
            return false;
        }
        last = now;
        return true;
    }

    public synchronized void reset() {
        last = -INTERVAL_MS;
    }
}
