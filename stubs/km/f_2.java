// Stand-in for the Twitter kit's SessionMonitor under its obfuscated name (the kit is not served): the
// sessions to verify (c), the verifier (e), the clock (b) and the state of the last check (a).
package km;

public final class f_2 {
    /** The monitor state: a a check is running, b when the last one ended. */
    public static final class a_2 {
        public boolean a;
        public long b;
    }

    public final a_2 a = new a_2();
    public final Object b = new Object();
    public final im.e_2 c = new im.e_2();
    public final i_2 e = new i_2();
}
