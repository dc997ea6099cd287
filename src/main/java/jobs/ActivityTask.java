package jobs;

import android.app.Activity;

import tasks.TaskMode;
import tasks.TaskPriority;

/** Work for a screen: it runs only while its activity is still there (not null, not finishing). */
public final class ActivityTask implements Runnable {
    public final TaskPriority priority;
    public final TaskMode mode;
    public final Activity activity;
    public final Runnable work;

    public ActivityTask(TaskPriority priority, TaskMode mode, Activity activity, Runnable work) {
        this.priority = priority;
        this.mode = mode;
        this.activity = activity;
        this.work = work;
    }

    @Override
    public void run() {
        if (activity != null && !activity.isFinishing()) {
            work.run();
        }
    }
}
