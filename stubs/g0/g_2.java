// Stand-in for the Compose runtime's Composer under its obfuscated name; only the members
// android/support/v4/media/f_2 and app/util/AppUtils call.
package g0;

public interface g_2 {
    /** Ends the current replaceable group. */
    void H();

    /** Ends the current node. */
    void p();

    /** Starts a replaceable group with the given key. */
    void u(int key);

    /** The value remembered at this point of the composition, or {@link a_2#a} when there is none. */
    Object v();

    /** Remembers a value at this point of the composition. */
    void o(Object value);

    final class a_2 {
        /** The composer's "nothing remembered yet" marker. */
        public static final Object a = new Object();

        private a_2() {
        }
    }
}
