// Stand-in for Crashlytics' report sender over datatransport under its obfuscated name (Crashlytics is
// not served): the transport its reports go on.
package hc;

public final class b_2 {
    public final t6.f_2<dc.a0_2> g;

    public b_2(t6.f_2<dc.a0_2> transport) {
        this.g = transport;
    }
}
