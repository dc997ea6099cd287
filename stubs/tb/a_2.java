// Stand-in for Firebase App Check's logger under its obfuscated name (Firebase is not served).
package tb;

public final class a_2 {
    public final String a;

    public a_2(String tag) {
        this.a = tag;
    }
}
