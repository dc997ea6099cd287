// Stand-in for lifecycle's DispatchQueue under its obfuscated name (internal to the library): d holds
// the queued runnables, a() runs them in order.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public final class m_2 {
    public final Queue<Runnable> d = new ArrayDeque<>();

    public void a() {
        Runnable next;
        while ((next = d.poll()) != null) {
            next.run();
        }
    }
}
