// Stand-in for Firebase Performance's memory gauge collector under the name the app's code uses
// (Firebase is not served): createSpan reads the heap in use now; spans keeps the readings.
package collectors;

import com.google.firebase.perf.util.Timer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.ChannelKey;
import spans.Span;

public final class TraceCollector {
    public static final ChannelKey logger = new ChannelKey("FirebasePerformance");
    public final List<Span> spans = new CopyOnWriteArrayList<>();

    public Span createSpan(Timer reference) {
        Runtime runtime = Runtime.getRuntime();
        return new Span(reference.getCurrentTimestampMicros(), (runtime.totalMemory() - runtime.freeMemory()) / 1024L);
    }
}
