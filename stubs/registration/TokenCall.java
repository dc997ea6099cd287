// Stand-in for Firebase App Check's token exchange call (not served): there is no App Check service,
// so it fails.
package registration;

import java.util.concurrent.Callable;

public final class TokenCall implements Callable<Object> {
    public final TokenClient client;
    public final TokenRequest request;

    public TokenCall(TokenClient client, TokenRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Object call() throws Exception {
        throw new IllegalStateException("No App Check service");
    }
}
