package launcher;

public final class LauncherHelper {
    /** Told that the work succeeded. */
    public interface LauncherListener {
        void onSuccess();
    }
}
