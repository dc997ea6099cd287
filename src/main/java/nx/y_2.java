package nx;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient under its obfuscated name, built from its Builder {@link a_2}. */
public final class y_2 {
    public final OkHttpClient client;

    public y_2(a_2 builder) {
        this.client = builder.builder.build();
    }

    /** OkHttpClient.Builder: {@code a} adds an interceptor, {@code b} sets the certificate pinner. */
    public static final class a_2 {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public a_2 a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public a_2 b(CertificatePinner pinner) {
            builder.certificatePinner(pinner);
            return this;
        }
    }
}
