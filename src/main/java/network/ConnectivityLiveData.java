/*
 * Mirrors the device's default network as a LiveData flag while at least one observer is active.
 * Observation starts by registering a system network callback and stops by unregistering the same
 * callback, so callbacks arrive only while observed. No value is set until the system reports a
 * network event.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.LiveData;

/** Emits true when a network becomes available and false when it is lost, while observed. */
public final class ConnectivityLiveData extends LiveData<Boolean> {
    public final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // The system calls network callbacks off the main thread, so the value is posted
            // rather than set.
            postValue(true);
        }

        @Override
        public void onLost(Network network) {
            postValue(false);
        }
    };

    public ConnectivityLiveData(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        // Registered only while observed; onInactive removes this same callback, which keeps
        // registrations paired, as registering one callback twice is refused by the system.
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    protected void onInactive() {
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
