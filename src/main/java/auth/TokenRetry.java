/*
 * Resends a request to the configured server with a bearer token and returns only its HTTP status
 * code. A request without a body keeps the builder's default method, GET. Network failures
 * propagate as IOException.
 */
package auth;

import java.io.IOException;

import config.ServerConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends a request again with a renewed access token: a body makes it a POST, else a GET. */
public final class TokenRetry {
    public static int REQUEST_CODE;
    /**
     * One shared client serves every call, so connections and its pool are reused between retries.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private TokenRetry() {
    }

    public static int retryWithToken(String path, String body, String accessToken) throws IOException {
        Request.Builder request = new Request.Builder().url(ServerConfig.getBaseUrl() + path)
                .header("Authorization", "Bearer " + accessToken);
        if (body != null) {
            request.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
        }
        // Try-with-resources closes the response, which releases its connection; the body is never
        // read.
        try (Response response = client.newCall(request.build()).execute()) {
            return response.code();
        }
    }
}
