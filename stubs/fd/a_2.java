// Stand-in for Firebase Performance's AndroidLogger under its obfuscated name (Firebase is not served).
package fd;

public final class a_2 {
    public final String a;

    public a_2(String tag) {
        this.a = tag;
    }
}
