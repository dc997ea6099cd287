package startup;

import com.google.android.gms.tasks.Task;

/** Starts a task. */
public interface TaskStarter {
    Task<Object> start();
}
