// Stand-in for datatransport's TransportImpl under its obfuscated name: events sent on it are kept
// until uploaded (nothing leaves the device here).
package w6;

import java.util.ArrayList;
import java.util.List;

public final class u_2<T> implements t6.f_2<T> {
    public final j_2 a;
    public final List<T> pending = new ArrayList<>();

    public u_2(j_2 context) {
        this.a = context;
    }

    @Override
    public synchronized void send(T event) {
        pending.add(event);
    }
}
