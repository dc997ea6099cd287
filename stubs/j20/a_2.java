// Stand-in for a library text sink under its obfuscated name (which library is unknown); only the
// member android/support/v4/media/f_2 calls.
package j20;

public interface a_2 {
    /** Takes one piece of text. */
    void h(String text);
}
