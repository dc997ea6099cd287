package market;

import androidx.annotation.NonNull;

import com.soltator.CoreApplication;

import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the market of the user's country offers (wines sold in the app, deals), loaded from the backend.
 * Until a load has answered, nothing is offered.
 */
public final class MarketSettingsProvider {
    public static final class Settings {
        public boolean has_vc;
        public boolean has_deals;
    }

    private static volatile Settings current = new Settings();

    private MarketSettingsProvider() {
    }

    public static Settings currentSettings() {
        return current;
    }

    public static void load() {
        LocaleUtils.getApi().getMarketSettings(CoreApplication.getCountryCode()).enqueue(new Callback<Settings>() {
            @Override
            public void onResponse(@NonNull Call<Settings> call, @NonNull Response<Settings> response) {
                if (response.isSuccessful() && response.body() != null) {
                    current = response.body();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Settings> call, @NonNull Throwable t) {
            }
        });
    }

    public static void refresh() {
        load();
    }

    public static void reset() {
        current = new Settings();
    }
}
