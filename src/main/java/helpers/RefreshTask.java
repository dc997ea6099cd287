package helpers;

/** Refreshes a screen on the UI thread (androidx.activity.b_2 24). */
public final class RefreshTask {
    public interface Target {
        void refresh();
    }

    public final Target target;

    public RefreshTask(Target target) {
        this.target = target;
    }
}
