package sheets;

public final class SheetHelper {
    /** Told the key and the label of the option picked in a sheet. */
    public interface SheetListener {
        void onSelection(String key, String label);
    }
}
