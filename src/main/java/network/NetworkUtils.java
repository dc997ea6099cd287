/*
 * Static checks of current connectivity, read from the application context's connectivity service.
 * The three public methods all give the same answer.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soltator.CoreApplication;

/** Whether the device has a network connection now. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) CoreApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Alias of isConnected; it does not test internet reachability.
     */
    public static boolean isOnline() {
        return isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }
}
