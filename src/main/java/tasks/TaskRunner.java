package tasks;

public final class TaskRunner {
    /** Told that the work failed. */
    public interface Listener {
        void onFailure(Exception error);
    }
}
