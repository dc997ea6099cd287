package tasks;

import com.google.android.gms.tasks.SuccessContinuation;

/** Play services' SuccessContinuation: the next task, from a result. */
public interface TaskCallback extends SuccessContinuation<Object, Object> {
}
