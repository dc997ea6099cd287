// Stand-in for Firebase Performance's Timer (Firebase is not served): a point in time, kept as wall
// clock microseconds and a monotonic clock reading.
package com.google.firebase.perf.util;

public final class Timer {
    private final long wallMicros;
    private final long highResNanos;

    public Timer() {
        this.wallMicros = System.currentTimeMillis() * 1000L;
        this.highResNanos = System.nanoTime();
    }

    public long getMicros() {
        return wallMicros;
    }

    /** Microseconds passed since this timer was made. */
    public long getDurationMicros() {
        return (System.nanoTime() - highResNanos) / 1000L;
    }

    /** The wall clock time now, in microseconds, as measured from this timer. */
    public long getCurrentTimestampMicros() {
        return wallMicros + getDurationMicros();
    }
}
