// Stand-in for the Twitter kit's TwitterCore (obfuscated name): d() the instance, a its session store,
// d its auth config (no consumer key configured).
// There is no Twitter service here: a session exists only once the app stores one.
package im;

public final class n_2 {
    /** The session store: c() the active session, a() clears it, load() the same as the readable Session type. */
    public static final class Store {
        private f_2 session;

        public synchronized f_2 c() {
            return session;
        }

        public synchronized void a() {
            session = null;
        }

        public synchronized twitter.Session load() {
            return (twitter.Session) session;
        }

        public synchronized void save(f_2 session) {
            this.session = session;
        }
    }

    /** The API client: a(service) makes a Twitter API service; every call fails, nothing connects anywhere. */
    public static final class ApiClient {
        private final retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl("http://localhost/")
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
                    throw new java.io.IOException("no Twitter service");
                }).build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();

        public <T> T a(Class<T> service) {
            return retrofit.create(service);
        }
    }

    private static final n_2 INSTANCE = new n_2();
    private final ApiClient apiClient = new ApiClient();

    public ApiClient a() {
        return apiClient;
    }

    public final Store a = new Store();
    public final com.twitter.sdk.android.core.TwitterAuthConfig d = new com.twitter.sdk.android.core.TwitterAuthConfig("", "");

    public static n_2 d() {
        return INSTANCE;
    }
}
