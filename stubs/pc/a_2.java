// Stand-in for Firebase components' Event under its obfuscated name (Firebase is not served).
package pc;

public final class a_2 {
    public final Object payload;

    public a_2(Object payload) {
        this.payload = payload;
    }
}
