// Stand-in for Firebase Performance's Timer (Firebase is not served): a point in time, kept as wall
// clock microseconds (a) and monotonic clock microseconds (b), which durations are measured on.
package com.google.firebase.perf.util;

public final class Timer {
    public final long a;
    public final long b;

    public Timer() {
        this.a = System.currentTimeMillis() * 1000L;
        this.b = System.nanoTime() / 1000L;
    }

    /** A timer at a known point: wall clock and monotonic clock microseconds. */
    public Timer(long a, long b) {
        this.a = a;
        this.b = b;
    }

    public long getMicros() {
        return a;
    }

    /** Microseconds passed since this timer was made. */
    public long getDurationMicros() {
        return System.nanoTime() / 1000L - b;
    }

    /** The wall clock time now, in microseconds, as measured from this timer. */
    public long getCurrentTimestampMicros() {
        return a + getDurationMicros();
    }
}
