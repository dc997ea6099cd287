package tasks;

import android.os.Handler;
import android.os.Looper;

import jobs.ActivityTask;

/** Runs activity tasks on the main thread, after what is already queued there. */
public final class TaskExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(ActivityTask task) {
        MAIN.post(task);
    }
}
