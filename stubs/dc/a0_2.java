// Stand-in for Crashlytics' CrashlyticsReport under its obfuscated name (Crashlytics is not served).
package dc;

public final class a0_2 {
    public final String sessionId;

    public a0_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
