// Stand-in for Firebase App Check's attestation result (not served): the token to exchange.
package auth;

public final class AuthResult {
    private final String token;

    public AuthResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
