package deferred;

/** Firebase's Deferred: TaskListener is told once the component is available. */
public final class TaskUtils {
    public interface TaskListener {
        void onAvailable(TaskResult result);
    }
}
