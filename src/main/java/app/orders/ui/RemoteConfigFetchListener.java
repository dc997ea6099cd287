/*
 * Completion listener for AppConfig.fetchRemoteConfig. It stops the fetch trace whatever the
 * outcome. Only after a successful fetch does it activate the fetched remote values and start a
 * new thread running a TaskRunnable with the owning AppConfig and context; a failed fetch just
 * ends the trace.
 */
package app.orders.ui;

import android.content.Context;

import app.async.Task2;
import app.async.TaskCompleteListener;
import app.config.CommentTask;
import app.tasks.TaskRunnable;
import com.google.firebase.perf.metrics.Trace;

public final class RemoteConfigFetchListener implements TaskCompleteListener {
    public final AppConfig configOwner;
    public final Trace fetchTrace;
    public final Context appContext;

    @Override
    public final void onComplete(Task2 task2) {
        AppConfig configInstance = this.configOwner;
        Trace trace = this.fetchTrace;
        Context context = this.appContext;

        trace.stop();

        if (task2.isSuccessful()) {
            CommentTask.getInstance().activate();

            new Thread(new TaskRunnable(23, configInstance, context)).start();
        }
    }

    public RemoteConfigFetchListener(AppConfig configOwner, Trace fetchTrace, Context appContext) {
        this.configOwner = configOwner;
        this.fetchTrace = fetchTrace;
        this.appContext = appContext;
    }
}
