package app.orders.ui;

/** Lets one load run at a time: canLoad claims the slot when it is free, finishLoad frees it. */
public final class LoadStateTracker {
    private boolean loading;

    public synchronized boolean canLoad() {
        if (loading) {
            return false;
        }
        loading = true;
        return true;
    }

    public synchronized void finishLoad() {
        loading = false;
    }
}
