// Stand-in for Firebase Performance's SessionManager (Firebase is not served): the app context and the
// session its gauges are collected for (nothing is collected or sent here).
package com.google.firebase.perf.session;

import android.content.Context;

public final class SessionManager {
    public Context appContext;
    public PerfSession gaugeSession;

    /** Starts gauge collection for the session once the app context is known. */
    public static void d(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context.getApplicationContext();
        manager.gaugeSession = session;
    }
}
