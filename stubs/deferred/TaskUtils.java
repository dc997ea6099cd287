// Stand-in for Firebase components' Deferred under the name the Crashlytics lambda uses: its handler
// hears the provider once it is available.
package deferred;

public final class TaskUtils {
    public interface TaskListener {
        void onAvailable(TaskResult provider);
    }
}
