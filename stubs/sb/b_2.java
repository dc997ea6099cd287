// Stand-in for Firebase App Check's token under its obfuscated name (Firebase is not served): a stored
// token read back, as the server's JSON (c) or as a raw token string (b).
package sb;

import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    public final String token;

    private b_2(String token) {
        this.token = token;
    }

    public static b_2 c(String json) {
        try {
            return new b_2(new JSONObject(json).getString("token"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static b_2 b(String raw) {
        return new b_2(raw);
    }
}
