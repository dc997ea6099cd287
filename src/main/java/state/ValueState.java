package state;

/** A value kept for a screen; androidx's observers (app.observers.DispatchingObserver 0) set it. */
public final class ValueState<T> {
    private T value;

    public synchronized void setValue(T value) {
        this.value = value;
    }

    public synchronized T getValue() {
        return value;
    }
}
