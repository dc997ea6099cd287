// Stand-in for Firebase Performance's AppStartTrace (Firebase is not served): the app start's phase
// times (g start, h on start, p on resume, q first draw), its session and the transport it logs to.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

public final class AppStartTrace {
    public static AppStartTrace X;
    public final ld.d_2 b = new ld.d_2();
    public Timer g;
    public Timer h;
    public Timer p;
    public Timer q;
    public PerfSession s;
}
