package com.soltator;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.orders.ui.AppConfig;
import core.ApplicationInjector;
import session.UserSession;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;

import soltator.web.app.R;

/**
 * The application: the manifest names it, and the code reaches it through {@link #instance}. It makes the
 * application component ({@link ApplicationComponent}) and is injected from it in onCreate. The signed-in
 * user's id is kept in the app's preferences under "userId".
 */
public class CoreApplication extends Application implements GeneratedComponentManager<Object>, Configuration.Provider {
    public static CoreApplication instance;
    public static Context appContext;
    public static final UserSession session = new UserSession();

    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public Analytics analytics;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new ApplicationComponent(this));

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        ((ApplicationInjector) generatedComponent()).injectCoreApplication(this);
        AppConfig.getInstance().fetchRemoteConfig(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /** WorkManager starts on first use; the app's own process (named as the package) is the one that runs its work. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    /** The app's preferences: the default shared preferences of the package. */
    static SharedPreferences defaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static CoreApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences getSharedPref() {
        return sharedPreferences;
    }

    public SharedPreferences getDefaultPreferences() {
        return sharedPreferences;
    }

    /** The signed-in user's id; 0 when nobody is signed in. */
    public static long getCurrentUserId() {
        return instance.getPreferences().getLong("userId", 0L);
    }

    public static long j() {
        return getCurrentUserId();
    }

    /** The user's country (lower case), else the device's. */
    public static String getCountryCode() {
        return instance.getPreferences().getString("pref_key_country", Locale.getDefault().getCountry().toLowerCase(Locale.US));
    }

    /** The currency of the user's country; US dollars when the country has none. */
    public static String getCurrencyCode() {
        try {
            Currency currency = Currency.getInstance(new Locale("", getCountryCode().toUpperCase(Locale.US)));
            if (currency != null) return currency.getCurrencyCode();
        } catch (IllegalArgumentException ignored) {
        }
        return "USD";
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /** The vintage year the user picked for wine lists (kept as text); 0 for none. */
    public static Integer getVintageYear() {
        try {
            return Integer.valueOf(instance.getPreferences().getString("vintage_year", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Records an attribution event (its code) with the analytics tracker. */
    /** The Authorization header of the signed-in session ("Bearer" and its access token); null without one. */
    public static String getAuthToken() {
        com.soltator.restmanager.jsonModels.OAuth tokens = locale.LocaleUtils.accessTokens;
        return tokens == null || tokens.getAccessToken() == null ? null : "Bearer " + tokens.getAccessToken();
    }

    /** Whether the market of the user's country sells wines or deals in the app (what the home pager's first tab shows). */
    public boolean hasMarketAccess() {
        market.MarketSettingsProvider.Settings settings = market.MarketSettingsProvider.currentSettings();
        return settings.has_vc || settings.has_deals;
    }

    public void track(AnalyticsEvent event) {
        analytics.track(event);
    }

    public void onItemAddedToCart(Object vintageId, Object bottleCount, Object priceId) {
        analytics.track(AnalyticsEvent.ADD_TO_CART, "Vintage ID", vintageId, "Bottle count", bottleCount, "Price ID", priceId);
    }

    public static void showToast(int resId) {
        showToast(instance.getString(resId));
    }

    public static void showToast(String message) {
        Toast.makeText(instance, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showMessageToast(String message) {
        showToast(message);
    }

    public static void showMessageText(String message) {
        showToast(message);
    }

    public static void showMessageResource(int resId) {
        showToast(resId);
    }

    public static void showError(String message) {
        showToast(message);
    }

    public static void m(String message) {
        showToast(message);
    }

    public static void showNoConnection(Context context) {
        showToast(context, context.getString(R.string.no_internet_connection));
    }

    public static void showNoConnectionMessage(Context context) {
        showNoConnection(context);
    }
}
