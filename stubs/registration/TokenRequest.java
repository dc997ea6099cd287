// Stand-in for Firebase App Check's token exchange request (not served).
package registration;

public final class TokenRequest {
    public final String attestationToken;

    public TokenRequest(String attestationToken) {
        this.attestationToken = attestationToken;
    }
}
