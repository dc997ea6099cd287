package search;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background job queue: jobs run one at a time, in the order they were added. */
public class SearchLoader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void addJob(Runnable job) {
        executor.execute(job);
    }

    public void enqueue(Runnable job) {
        addJob(job);
    }

    public void submit(Runnable job) {
        addJob(job);
    }
}
