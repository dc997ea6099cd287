// Stand-in for Room's cancellable query signal (Room's query-callback internals are not served in this
// shape): a cancel flag.
package callbacks;

public final class CancellableCallback {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
