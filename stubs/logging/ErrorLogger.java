// Stand-in for the crash reporting service (Crashlytics, not served): logs and recorded exceptions go to
// the Android log.
package logging;

import android.util.Log;

public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("ErrorLogger", message);
    }

    public void recordException(Throwable error) {
        Log.e("ErrorLogger", "recorded", error);
    }
}
