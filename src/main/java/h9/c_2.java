package h9;

/** Play services' Continuation. */
public interface c_2 {
    Object then(com.google.android.gms.tasks.Task task);
}
