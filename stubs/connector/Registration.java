// Stand-in for Firebase analytics connector's registration handle (not served).
package connector;

public final class Registration {
    public final String origin;

    public Registration(String origin) {
        this.origin = origin;
    }
}
