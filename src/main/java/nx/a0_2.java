package nx;

import okhttp3.Request;

/** OkHttp's Request under its obfuscated name, built by {@link a_2}; {@code request} is the real one. */
public final class a0_2 {
    public final Request request;

    a0_2(Request request) {
        this.request = request;
    }

    /** Request.Builder: {@code g} sets the URL, {@code a} adds a header, {@code b()} builds. */
    public static final class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 g(String url) {
            builder.url(url);
            return this;
        }

        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public a0_2 b() {
            return new a0_2(builder.build());
        }
    }
}
