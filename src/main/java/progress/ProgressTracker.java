package progress;

/** Progress reports of a running job. */
public final class ProgressTracker {
    private ProgressTracker() {
    }

    public interface ProgressListener {
    }
}
