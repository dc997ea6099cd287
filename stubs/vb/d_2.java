// Stand-in for App Check's Play Integrity provider under its obfuscated name (App Check is not served): a the cloud
// project number, b the integrity manager.
package vb;

public final class d_2 {
    public final String a;
    public final oa.a_2 b = new oa.a_2();

    public d_2(String a) {
        this.a = a;
    }
}
