// Stand-in for Firebase Performance's PerfSession (Firebase is not served): a session id.
package com.google.firebase.perf.session;

public final class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public nd.k_2 b() {
        return new nd.k_2(sessionId);
    }
}
