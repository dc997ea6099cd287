// Stand-in for Firebase Performance's memory gauge collector under its obfuscated name (Firebase is not
// served): each sample reads the heap in use; samples are kept, nothing is sent.
package kd;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class d_2 {
    public final ConcurrentLinkedQueue<nd.b_2> b = new ConcurrentLinkedQueue<>();

    public nd.b_2 b(Timer timer) {
        if (timer == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        return new nd.b_2(timer.getCurrentTimestampMicros(), (runtime.totalMemory() - runtime.freeMemory()) / 1024);
    }
}
