// Stand-in for Firebase components' OptionalProvider under its obfuscated name (Firebase is not served):
// empty until a provider is set once; the waiting handler then gets it.
package wb;

public final class v_2 {
    public static final tc.b_2 d = () -> null;
    public tc.a_2.a_3 a;
    public tc.b_2 b = d;

    public v_2(tc.a_2.a_3 handler) {
        this.a = handler;
    }
}
