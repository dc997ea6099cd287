/*
 * One shared instance hands each call to the object returned by xb.e_2.a(). Strings go to b,
 * throwables go to c, and key and message pairs go to e. log(Throwable), logException and
 * recordException all make the same call.
 */
package logging;

/** The app's error log: lines and errors go to crash reporting (xb.e_2). */
public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        xb.e_2.a().b(message);
    }

    public void log(Throwable error) {
        xb.e_2.a().c(error);
    }

    public void logError(String key, String message) {
        xb.e_2.a().e(key, message);
    }

    public void logException(Throwable error) {
        xb.e_2.a().c(error);
    }

    public void recordException(Throwable error) {
        xb.e_2.a().c(error);
    }
}
