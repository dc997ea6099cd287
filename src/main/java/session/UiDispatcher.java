package session;

import android.app.Activity;

/** Hands a result computed off the main thread to its receiver on the activity's UI thread. */
public final class UiDispatcher {
    public static int REQUEST_CODE;
    public final Activity activity;
    public final Receiver receiver;

    public interface Receiver {
        void onResult(Result result);
    }

    /** The value handed over. */
    public static final class Result {
        public final Object value;

        public Result(Object value) {
            this.value = value;
        }
    }

    public UiDispatcher(Activity activity, Receiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }
}
