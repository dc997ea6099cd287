// Stand-in for datatransport's Transport under its obfuscated name (the transport API is not on the class path).
package t6;

public interface f_2<T> {
    void send(T event);
}
