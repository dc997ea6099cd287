// Stand-in for Firebase Performance's TransportManager under its obfuscated name (Firebase is not served):
// logged metrics are kept with the app state they were logged in; nothing is sent.
package ld;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public static final fd.a_2 H1 = new fd.a_2("FirebasePerformance");
    public final List<nd.i_2> logged = new ArrayList<>();
    public final List<nd.d_2> states = new ArrayList<>();

    public synchronized void d(nd.i_2.a_2 builder, nd.d_2 state) {
        logged.add(builder.b);
        states.add(state);
    }

    public final List<nd.m_2> traces = new ArrayList<>();

    public synchronized void c(nd.m_2 trace, nd.d_2 state) {
        traces.add(trace);
        states.add(state);
    }
}
