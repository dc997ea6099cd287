package nx;

import okhttp3.HttpUrl;

/** OkHttp's HttpUrl under its obfuscated name: {@code i} is the URL's text, {@code g()} a builder from it. */
public final class u_2 {
    public final String i;
    private final HttpUrl url;

    u_2(HttpUrl url) {
        this.url = url;
        this.i = url.toString();
    }

    public a_2 g() {
        return new a_2(url.newBuilder());
    }

    /** HttpUrl.Builder: {@code i(base, input)} parses a URL (relative to base when given), {@code e()} builds. */
    public static final class a_2 {
        private HttpUrl.Builder builder;

        public a_2() {
        }

        a_2(HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public a_2 i(u_2 base, String input) {
            builder = (base == null ? HttpUrl.get(input) : base.url.resolve(input)).newBuilder();
            return this;
        }

        public u_2 e() {
            return new u_2(builder.build());
        }
    }
}
