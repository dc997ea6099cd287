// Stand-in for Firebase Analytics (Firebase is not served): events logged through it are kept in memory,
// nothing is sent. The app logs through field a, the obfuscated internal client.
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public final Client a = new Client();

    public static final class Client {
        public final List<String> logged = new ArrayList<>();

        /** logEvent under its obfuscated name. */
        public synchronized void zzy(String name, Bundle params) {
            logged.add(name + " " + params);
        }
    }
}
