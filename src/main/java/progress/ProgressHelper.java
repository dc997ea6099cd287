package progress;

public final class ProgressHelper {
    /** Told that the data shown changed. */
    public interface ProgressListener {
        void onDataChanged();
    }
}
