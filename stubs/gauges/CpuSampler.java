// Stand-in for Firebase Performance's CPU gauge collector (Firebase is not served): each sample reads
// the process's CPU time; the samples are kept until they are sent (nothing is sent here).
package gauges;

import android.os.Process;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

import metrics.CpuReading;
import perflog.ChannelKey;

public final class CpuSampler {
    public static final ChannelKey channelKey = new ChannelKey("FirebasePerformance");
    public final ConcurrentLinkedQueue<CpuReading> readings = new ConcurrentLinkedQueue<>();

    /** The CPU time at the reference timer's current time; null when there is no reference time. */
    public CpuReading sample(Timer timer) {
        if (timer == null) {
            return null;
        }
        return new CpuReading(timer.getCurrentTimestampMicros(), Process.getElapsedCpuTime());
    }
}
