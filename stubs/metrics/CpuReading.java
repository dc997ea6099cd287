// Stand-in for Firebase Performance's CPU metric reading (Firebase is not served): when it was taken
// and the process's CPU time until then.
package metrics;

public final class CpuReading {
    public final long timestampMicros;
    public final long cpuTimeMillis;

    public CpuReading(long timestampMicros, long cpuTimeMillis) {
        this.timestampMicros = timestampMicros;
        this.cpuTimeMillis = cpuTimeMillis;
    }
}
