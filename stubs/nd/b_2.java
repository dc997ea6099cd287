// Stand-in for Firebase Performance's CPU/memory gauge reading under its obfuscated name (Firebase is not served).
package nd;

public final class b_2 {
    public final long timestampMicros;
    public final long value;

    public b_2(long timestampMicros, long value) {
        this.timestampMicros = timestampMicros;
        this.value = value;
    }
}
