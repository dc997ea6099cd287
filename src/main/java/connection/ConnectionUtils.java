/*
 * Pairs the connectivity check with the matching no-internet toast, so callers can test first and
 * then tell the user they are offline.
 */
package connection;

import com.soltator.CoreApplication;

import network.NetworkUtils;
import soltator.web.app.R;

public final class ConnectionUtils {
    private ConnectionUtils() {
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    public static void showNoConnection() {
        CoreApplication.showToast(R.string.no_internet_connection);
    }
}
