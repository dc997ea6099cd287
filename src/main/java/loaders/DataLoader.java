package loaders;

public final class DataLoader {
    /** Told the loaded data. */
    public interface Listener {
        void onListReady(Object data);
    }
}
