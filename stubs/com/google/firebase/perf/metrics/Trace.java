// Stand-in for Firebase Performance's Trace (Firebase is not served): a named span whose start and stop
// times are kept here instead of being sent.
package com.google.firebase.perf.metrics;

public class Trace {
    public final String name;
    public long startMillis;
    public long stopMillis;

    private Trace(String name) {
        this.name = name;
    }

    /** Trace.create under its obfuscated name. */
    public static Trace e(String name) {
        return new Trace(name);
    }

    public void start() {
        startMillis = System.currentTimeMillis();
    }

    public void stop() {
        stopMillis = System.currentTimeMillis();
    }
}
