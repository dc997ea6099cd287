package launch;

/** What a launched screen reports back to. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public interface Listener {
    }
}
