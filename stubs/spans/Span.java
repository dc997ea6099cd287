// Stand-in for Firebase Performance's memory gauge reading under the name the app's code uses (Firebase
// is not served): when it was read and the Java heap in use, in kilobytes.
package spans;

public final class Span {
    public final long timestampMicros;
    public final long usedKb;

    public Span(long timestampMicros, long usedKb) {
        this.timestampMicros = timestampMicros;
        this.usedKb = usedKb;
    }
}
