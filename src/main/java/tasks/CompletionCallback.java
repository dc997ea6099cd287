package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Play services' TaskCompletionSource. */
public class CompletionCallback extends TaskCompletionSource<Object> {
}
