package app.orders.ui;

/** Tells a cart callback, on the UI thread, how a cart update ended (with the message when it failed). */
public final class CartResultRunnable implements Runnable {
    public final boolean success;
    public final PendingCartItems.CartCallback callback;
    public final String message;
    public final String reason;

    public CartResultRunnable(boolean success, PendingCartItems.CartCallback callback, String message, String reason) {
        this.success = success;
        this.callback = callback;
        this.message = message;
        this.reason = reason;
    }

    @Override
    public void run() {
        if (success) {
            callback.onCartResult(true, message);
        } else {
            callback.onFailure(message, reason);
        }
    }
}
