package client;

public final class ClientHelper {
    /** Told the new search text. */
    public interface ClientListener {
        void onQueryChanged(String query);
    }
}
