// Stand-in for Firebase Performance's session proto under its obfuscated name (Firebase is not served).
package nd;

public final class k_2 {
    public final String sessionId;

    public k_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
