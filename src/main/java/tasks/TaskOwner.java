package tasks;

import com.google.android.gms.tasks.Continuation;

/** Play services' Continuation: a value, from a finished task. */
public interface TaskOwner extends Continuation<Object, Object> {
}
