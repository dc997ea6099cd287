package app.orders.ui;

/** Loads an order; its caller is told when the load fails. */
public final class OrderLoader {
    public interface Callback {
        void onFailure(Exception e);
    }
}
