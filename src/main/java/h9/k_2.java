package h9;

/** Play services' SuccessContinuation. */
public interface k_2 {
    com.google.android.gms.tasks.Task then(Object result);
}
