// Stand-in for datatransport's TransportContext under its obfuscated name: a backend name and a priority.
package w6;

public final class j_2 {
    public final String backend;
    public final t6.d_2 priority;

    public j_2(String backend, t6.d_2 priority) {
        this.backend = backend;
        this.priority = priority;
    }

    /** The same context with another priority. */
    public j_2 e(t6.d_2 newPriority) {
        return new j_2(backend, newPriority);
    }
}
