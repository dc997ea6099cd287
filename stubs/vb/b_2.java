// Stand-in for App Check's Play Integrity challenge response under its obfuscated name: a is the nonce.
package vb;

public final class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
