package d30;

import java.util.ArrayList;
import java.util.List;

import nx.y_2;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit under its obfuscated name: {@code b(Class)} creates a service. */
public final class b0_2 {
    private final Retrofit retrofit;

    private b0_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    /** Retrofit's Builder: {@code a} sets the base URL, {@code b} is the client, {@code d} the converter factories, {@code b()} builds. */
    public static final class b_2 {
        public y_2 b;
        public final List<Converter.Factory> d = new ArrayList<>();
        private String baseUrl;

        public void a(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public b0_2 b() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            if (b != null) {
                builder.client(b.client);
            }
            d.forEach(builder::addConverterFactory);
            return new b0_2(builder.build());
        }
    }
}
