package com.soltator;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;

import androidx.work.WorkManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app as the tests and the start run it (robolectric.properties names it): CoreApplication, with the
 * host's part done first. Robolectric's host reports its network as connected but never validated, so
 * WorkManager's network-constrained work would wait forever; here the active network is reported as a
 * validated internet connection, as a device's connectivity service does once it is online. Each test is a
 * fresh install, but WorkManager (a static singleton) outlives Robolectric's application of one test: the
 * work that an earlier test left queued is cancelled, so the queue starts empty as on a new device. So does
 * EventBus's default bus: when an earlier test ended with a delivery to the main thread pending, Robolectric
 * dropped it with that test's main looper, and the bus, still waiting for it, delivered nothing more to the
 * main thread; its handler is sent a message, which delivers what is pending and lets the bus send again.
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
        WorkManager.getInstance(this).cancelAllWork();
        try {
            java.lang.reflect.Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Handler mainThread = (Handler) poster.get(EventBus.getDefault());
            mainThread.sendMessage(mainThread.obtainMessage());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
