// Stand-in for Firebase Performance's FirebasePerfProvider (Firebase is not served): the time the app's
// classes started loading, taken when this class is first used.
package com.google.firebase.perf.provider;

import com.google.firebase.perf.util.Timer;

public final class FirebasePerfProvider {
    private static final Timer APP_START_TIME = new Timer();

    private FirebasePerfProvider() {
    }

    public static Timer getAppStartTime() {
        return APP_START_TIME;
    }
}
