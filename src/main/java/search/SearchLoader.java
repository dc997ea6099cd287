package search;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The app's background job queue (one for the app): jobs run one at a time, in the order given, off the main thread. */
public class SearchLoader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> submit(Runnable job) {
        return executor.submit(job);
    }

    public void addJob(Runnable job) {
        executor.execute(job);
    }

    public void enqueue(Runnable job) {
        executor.execute(job);
    }
}
