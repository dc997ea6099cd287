/*
 * Gives one shared Handler on the main looper, for posting work to the UI thread.
 */
package app.orders.ui;

import android.os.Handler;
import android.os.Looper;

/** The UI thread's handler. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
