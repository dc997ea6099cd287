// Stand-in for Play services' Task under the name the app's code uses: a result or a failure that arrives
// once, with continuations and completion listeners run when it does.
package app.async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task2 {
    public interface SuccessContinuation {
        Task2 then(Object result) throws Exception;
    }

    public interface Continuation {
        Object then(Task2 task) throws Exception;
    }

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<TaskCompleteListener> listeners = new ArrayList<>();

    public static Task2 forResult(Object result) {
        Task2 task = new Task2();
        task.finish(result, null);
        return task;
    }

    public static Task2 forException(Exception exception) {
        Task2 task = new Task2();
        task.finish(null, exception);
        return task;
    }

    private void finish(Object result, Exception exception) {
        List<TaskCompleteListener> toCall;
        synchronized (this) {
            if (complete) return;
            complete = true;
            this.result = result;
            this.exception = exception;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskCompleteListener listener : toCall) listener.onComplete(this);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns null for a failed or unfinished task, where Play services' getResult throws instead.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Calls the listener at once on the caller's thread, or later on the thread that finishes the
     * task, not on the main thread as Play services does; continueWith runs its continuation the
     * same way.
     */
    public Task2 addOnCompleteListener(TaskCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public Task2 onSuccessTask(Executor executor, SuccessContinuation continuation) {
        Task2 next = new Task2();
        addOnCompleteListener(done -> executor.execute(() -> {
            if (!done.isSuccessful()) {
                next.finish(null, done.getException());
                return;
            }
            try {
                continuation.then(done.getResult()).addOnCompleteListener(t -> next.finish(t.getResult(), t.getException()));
            } catch (Exception e) {
                next.finish(null, e);
            }
        }));
        return next;
    }

    public Task2 continueWith(Continuation continuation) {
        Task2 next = new Task2();
        addOnCompleteListener(done -> {
            try {
                next.finish(continuation.then(done), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }
}
