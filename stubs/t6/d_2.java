// Stand-in for datatransport's Priority under its obfuscated name (the transport API is not on the class path).
package t6;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
