// Stand-in for a library's lookup callback under its obfuscated name (the library is not identified).
package qd;

public interface e_2 {
    void a(String result);
}
