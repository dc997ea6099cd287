package locale;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.soltator.CoreApplication;
import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.retrofit.SoltatorGoRestInterface;

import config.ServerConfig;
import java.io.IOException;
import java.util.Currency;
import java.util.Locale;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;
import retrofit2.Retrofit;
import rennenix.CurrencyTypeAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The gateway to the backend: one Retrofit interface, built once on the base URL of
 * {@link ServerConfig}, that sends the signed-in user's access token and answers enqueued calls on
 * the main thread (as Retrofit does on a device); and the user's locale (country, state, language)
 * as the app's settings hold it.
 */
public final class LocaleUtils {
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /** The signed-in user's OAuth tokens; null until sign-in. */
    public static OAuth accessTokens;

    /** The backend's JSON: dates in ISO 8601, URIs as strings, currencies by their codes (an unknown code is none). */
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .registerTypeAdapter(Currency.class, new CurrencyTypeAdapter().nullSafe())
            .registerTypeHierarchyAdapter(Uri.class, new TypeAdapter<Uri>() {
                @Override
                public void write(JsonWriter out, Uri value) throws IOException {
                    out.value(value.toString());
                }

                @Override
                public Uri read(JsonReader in) throws IOException {
                    return Uri.parse(in.nextString());
                }
            }.nullSafe())
            .create();

    private static LocaleUtils instance;
    private static SoltatorGoRestInterface api;

    private LocaleUtils() {
    }

    public static synchronized LocaleUtils getInstance() {
        if (instance == null) {
            instance = new LocaleUtils();
        }
        return instance;
    }

    public static synchronized SoltatorGoRestInterface getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                OAuth tokens = accessTokens;
                if (tokens != null && tokens.getAccessToken() != null && request.header("Authorization") == null) {
                    request = request.newBuilder().header("Authorization", "Bearer " + tokens.getAccessToken()).build();
                }
                return chain.proceed(request);
            }).build();
            api = new Retrofit.Builder()
                    .baseUrl(ServerConfig.getBaseUrl() + "/v/9.0.0/")
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build()
                    .create(SoltatorGoRestInterface.class);
        }
        return api;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static SoltatorGoRestInterface getService() {
        return getApi();
    }

    public static SoltatorGoRestInterface getRestInterface() {
        return getApi();
    }

    public static SoltatorGoRestInterface getGoSoltatorRestInterface() {
        return getApi();
    }

    /** Password sign-in: on success the tokens are kept for the requests that follow. */
    public static Response<OAuth> login(String email, String password) throws IOException {
        Response<OAuth> response = getApi().requestOAuthTokenLogin("password", email, password, CLIENT_ID, CLIENT_SECRET).execute();
        if (response.isSuccessful()) {
            accessTokens = response.body();
        }
        return response;
    }

    public static Response<OAuth> authenticate(String email, String password) throws IOException {
        Response<OAuth> response = getApi().requestOAuthTokenLogin("password", email, password, CLIENT_ID, CLIENT_SECRET).execute();
        if (response.isSuccessful()) {
            accessTokens = response.body();
        }
        return response;
    }

    public static Response<OAuth> refreshAccessToken(String refreshToken) throws IOException {
        Response<OAuth> response = getApi().refreshOAuthToken("refresh_token", refreshToken, CLIENT_ID, CLIENT_SECRET).execute();
        if (response.isSuccessful()) {
            accessTokens = response.body();
        }
        return response;
    }

    /** The signed-in user's id and email become the app's. */
    public static void setCurrentUser(UserBackend user) {
        CoreApplication.instance.getPreferences().edit().putLong("userId", user.getId()).putString("pref_key_email", user.email).apply();
    }

    /** The app's language (a language tag, e.g. "fr"); null keeps the device's. */
    public static void updateLocale(String language) {
        CoreApplication.instance.getPreferences().edit().putString("pref_key_language", language).apply();
    }

    /** The user's country (from their address), when they have one, becomes the app's. */
    public static void saveLocale(UserBackend user) {
        if (user.getAddress() != null && user.getAddress().country != null) {
            CoreApplication.instance.getPreferences().edit().putString("pref_key_country", user.getAddress().country.toLowerCase(Locale.ROOT)).apply();
        }
    }

    /** A market where the app offers neither its wine club nor deals (market.MarketSettingsProvider's settings). */
    public static boolean isRestricted() {
        market.MarketSettingsProvider.Settings settings = market.MarketSettingsProvider.currentSettings();
        return !settings.has_vc && !settings.has_deals;
    }

    public static String getCountryCode() {
        return CoreApplication.getCountryCode();
    }

    public static String getDefaultCountry() {
        return Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
    }

    public static String getCurrencyCode() {
        return CoreApplication.getCurrencyCode();
    }

    public static String getState() {
        return CoreApplication.instance.getPreferences().getString("pref_key_state", null);
    }

    public static String getEmail() {
        return CoreApplication.instance.getPreferences().getString("pref_key_email", null);
    }

    public static String getLanguage() {
        return CoreApplication.getLanguageCode();
    }

    public static String getLanguageCode() {
        return CoreApplication.getLanguageCode();
    }

    public static String getSource() {
        return CoreApplication.getLanguageCode();
    }

    public static String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }
}
