package jobqueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background job queue: jobs run one at a time, in the order they were added. */
public final class JobQueue {
    private static final JobQueue INSTANCE = new JobQueue();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static JobQueue getInstance() {
        return INSTANCE;
    }

    public void addJob(Runnable job) {
        executor.execute(job);
    }
}
