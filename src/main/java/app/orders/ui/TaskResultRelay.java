package app.orders.ui;

/** Hands a finished task's value on. */
public final class TaskResultRelay {
    public interface Receiver {
        void onResult(Object value);
    }
}
