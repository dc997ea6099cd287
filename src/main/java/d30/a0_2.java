package d30;

import nx.g0_2;
import retrofit2.Response;

/**
 * Retrofit's Response under its obfuscated name: {@code a()} is isSuccessful, {@code a} the raw
 * response (its {@code c} the status message), {@code b} the body, {@code c} the error body.
 */
public final class a0_2<T> {
    public final Raw a;
    public final T b;
    public final g0_2 c;
    private final Response<T> response;

    public a0_2(Response<T> response) {
        this.response = response;
        this.a = new Raw(response.message());
        this.b = response.body();
        this.c = response.errorBody() == null ? null : new g0_2(response.errorBody());
    }

    public boolean a() {
        return response.isSuccessful();
    }

    /** The raw HTTP response: {@code c} is its status message. */
    public static final class Raw {
        public final String c;

        Raw(String message) {
            this.c = message;
        }
    }
}
