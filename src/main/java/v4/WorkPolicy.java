package v4;

import androidx.work.ExistingWorkPolicy;

/** WorkManager's ExistingWorkPolicy values under the name the app's code uses. */
public final class WorkPolicy {
    public static final ExistingWorkPolicy REPLACE = ExistingWorkPolicy.REPLACE;
    public static final ExistingWorkPolicy APPEND = ExistingWorkPolicy.APPEND;

    private WorkPolicy() {
    }
}
