package app.orders.ui;

public final class SelectionHelper {
    /** Told the id of the item picked. */
    public interface Listener {
        void onSelectionId(Long id);
    }
}
