package com.soltator;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app as the tests and the start run it (robolectric.properties names it): CoreApplication, with the
 * host's part done first. Robolectric's host reports its network as connected but never validated, so
 * WorkManager's network-constrained work would wait forever; here the active network is reported as a
 * validated internet connection, as a device's connectivity service does once it is online.
 */
public class HostApplication extends CoreApplication {
    @Override
    public void onCreate() {
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        super.onCreate();
    }
}
