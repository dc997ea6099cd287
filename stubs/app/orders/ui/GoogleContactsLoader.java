// Stand-in for the Google contacts service client: there is no Google service here, so a load finds no
// contacts and tells the callback.
package app.orders.ui;

public final class GoogleContactsLoader {
    public interface Callback {
        void onContactsFailed();
    }

    public static void load(String userId, String accessToken, Callback callback) {
        callback.onContactsFailed();
    }
}
