// Stand-in for the Compose runtime's Composer under its obfuscated name; only the members
// android/support/v4/media/f_2 calls.
package g0;

public interface g_2 {
    /** Ends the current replaceable group. */
    void H();

    /** Ends the current node. */
    void p();
}
