/*
 * Keeps one lazily created tracker, which getInstance, instance and get all return. Each tracked
 * event becomes a Recorded entry in the synchronized events list. The entry carries a copy of the
 * properties set so far, with the call's own properties laid on top, and the user id at that
 * moment. The sign-in method, user type and source setters store tracker properties, and the user
 * id setters only set userId.
 */
package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics tracker, injected as the tracker and reached through {@link #getInstance()}. A plain
 * stand-in for the analytics service: it sends nothing over the network; each tracked event is recorded in
 * memory, in {@link #events}, with the properties given, the user id and the properties set on the tracker.
 */
public class Analytics {
    public enum AnalyticsEvent {
        ADVENTURE_CHAPTER_ACTION,
        ANOTHER_PROFILE_SCREEN_SHOW,
        APP_LAUNCH,
        APP_LOGIN_FIX,
        App_Banner_Action,
        App_Banner_Show,
        CAMPAIGN_SHOW,
        CAMPAIGN_VOUCHER_CODE_CHECKOUT_REMINDER_ACTION,
        CAMPAIGN_VOUCHER_CODE_CHECKOUT_REMINDER_SHOW,
        CARTS_OVERVIEW_BUTTON_BROWSE_MARKET,
        CART_BUTTON_BROWSER_MERCHANT,
        CART_BUTTON_CONTINUE_SHOPPING_SINGLE_CART,
        CART_BUTTON_CONTINUE_SHOPPING_UPSELL,
        CHECKOUT_ADDRESS_CONFIRMATION_EDIT_ADDRESS,
        CHECKOUT_FLOW_ANDROID_PAY_SUCCESS,
        CHECKOUT_FLOW_BUTTON_ANDROID_PAY,
        CHECKOUT_FLOW_SHIPPING_DETAILS_SCREEN_LOCATION_FOUND,
        CHECKOUT_FLOW_SHOW_ORDER_CONFIRMATION_SCREEN,
        CHECKOUT_FLOW_SHOW_REVIEW_ORDER_SCREEN,
        CHECKOUT_PICKUP_LOCATIONS_ACTION,
        CHECKOUT_PICKUP_LOCATIONS_SHOW,
        CHECKOUT_REVIEW_ORDER_SCREEN,
        EXPLORER_SEARCH_RESULTS_SCREEN_SHOW,
        EXPLORE_SEARCH_RESULTS_BUTTON_SORT,
        FEED_TOP_STORIES_OPEN,
        FOLLOW_FRIENDS_ACTIVATIONS_FOLLOW,
        FRIENDS_FEED_SCROLLED,
        FRIENDS_STORIES_NEW,
        FULL_FILTERS_LIST_BUTTON_FILTER_VALUE,
        FULL_FILTERS_LIST_BUTTON_ZERO_MODAL,
        MARKET_ACTION_BAND,
        MARKET_ONBOARDING_ACTION,
        MARKET_SHOW_BAND,
        ORDER_HISTORY_CARTS_OVERVIEW,
        ORDER_HISTORY_ORDERS_SHOW,
        ORDER_HISTORY_ORDER_DETAILS,
        ORDER_HISTORY_REORDER_DONE,
        OVERFLOW_MENU_SHARE_APP,
        PROFILE_BAND_ACTION,
        PROFILE_BAND_SHOW,
        PROFILE_BUTTON_LIST_ITEM,
        PROFILE_BUTTON_REGISTER_NOW,
        PROFILE_BUTTON_SETTINGS,
        PROFILE_BUTTON_SOCIAL,
        PROFILE_MENU_BUTTON_NOTIFICATION,
        PROFILE_ONBOARDING_ACTION,
        PROFILE_ONBOARDING_SHOW,
        PROFILE_TASTE_ACTION,
        PROFILE_TASTE_SHOW,
        QUANTITY_PICKER_BUTTON_CANCEL,
        SEARCH_BUTTON_LEARN,
        SEARCH_BUTTON_SEARCH,
        SEARCH_CARD_SHOW,
        SEARCH_SUGGESTION_ALL_ACTION,
        SEARCH_SUGGESTION_SHOW,
        SEARCH_WINE_BAND_SHOW,
        SEARCH_WINE_OPEN,
        SISU_EMAIL_SCREEN_CONTINUE_CLICK,
        SISU_EMAIL_SCREEN_SHOW,
        SISU_EMAIL_SCREEN_VALIDATION_RESPONSE,
        SISU_EMAIL_SCREEN_VALIDATION_SENT,
        SISU_GUEST_WARNING_SCREEN_CONTINUE,
        SISU_GUEST_WARNING_SCREEN_SHOW,
        SISU_GUEST_WARNING_SCREEN_SIGNUP,
        SISU_LOGIN_SCREEN_FB_CLICK,
        SISU_LOGIN_SCREEN_GOOGLE_CLICK,
        SISU_LOGIN_WRONG_PASSWORD,
        SISU_MAGIC_LINK_SCREEN_DIDNT_GET_CLICK,
        SISU_MAGIC_LINK_SCREEN_GET_SUPPORT_CLICK,
        SISU_MAGIC_LINK_SCREEN_OPEN_EMAIL_CLICK,
        SISU_MAGIC_LINK_SCREEN_RESEND_CLICK,
        SISU_MAGIC_LINK_SCREEN_SHOW,
        SISU_MAGIC_POST_LOGIN_POPUP_CREATE_PWD,
        SISU_SOCIAL_AUTH_ERROR,
        SISU_START_SCREEN_CLICK_EMAIL,
        SISU_START_SCREEN_CLICK_FB,
        SISU_START_SCREEN_CLICK_GOOGLE,
        SISU_START_SCREEN_CLICK_GUEST,
        SISU_START_SCREEN_SHOW,
        SOLTATOR_CHECKOUT_SHIPPING_VALIDATION_SHOW,
        STORE_HOME_PAGE_EASTER_EGG,
        TAB_BAR_BUTTON_MY_WINES,
        WINE_BUTTON_ADD_DRINKING_WINDOW,
        WINE_BUTTON_ADD_TO_WISHLIST,
        WINE_BUTTON_BUY,
        WINE_BUTTON_GRAPES,
        WINE_BUTTON_REVIEW,
        WINE_CLUB_MANAGEMENT_ACTION,
        WINE_CLUB_MANAGEMENT_SHOW,
        WINE_CLUB_SIGNUP_ACTION,
        WINE_CLUB_SIGNUP_DISCOUNT,
        WINE_CLUB_SIGNUP_SHOW,
        WINE_LIST_BUTTON_PRESS,
        WINE_RATING_ACTION,
        WINE_SCREEN_ACTION,
        WINE_SCREEN_SHOW,
        WINE_TAB_CHANGE
    }

    public enum AuthMethod { EMAIL, FACEBOOK, GOOGLE, UNREGISTERED }

    public enum Source { MAGIC_LINK }

    public enum UserType { UNREGISTERED }

    /** One recorded event. */
    public static final class Recorded {
        public final String name;
        public final Map<String, Object> properties;
        public final long userId;

        /**
         * Package-private, so only track creates records; the map it receives is the copy that
         * track built.
         */
        Recorded(String name, Map<String, Object> properties, long userId) {
            this.name = name;
            this.properties = properties;
            this.userId = userId;
        }
    }

    private static Analytics instance;

    /**
     * Wrapped with Collections.synchronizedList, so single adds from any thread are serialized;
     * iterating the list still needs a lock on it.
     */
    public final List<Recorded> events = Collections.synchronizedList(new ArrayList<>());
    /** Properties set on the tracker; every later event carries them. */
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    /**
     * Not synchronized; each event records whatever value the tracking thread reads when track
     * runs.
     */
    public long userId;

    /**
     * Because the method is synchronized, two threads can't each create an instance on the first
     * call.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) instance = new Analytics();
        return instance;
    }

    public static Analytics instance() {
        return getInstance();
    }

    public static Analytics get() {
        return getInstance();
    }

    /** Properties come as name, value pairs, or as one map. */
    public void track(Object event, Object... properties) {
        Map<String, Object> props;
        synchronized (userProperties) {
            // Takes a snapshot under the map's lock, so later setProperty calls don't change
            // events already recorded, and the call's own properties don't leak into the tracker.
            props = new LinkedHashMap<>(userProperties);
        }
        // A single Map argument is read as the whole property set, with its keys turned into
        // strings; for example, a map {a=1} records a=1 over any tracker property named a.
        if (properties.length == 1 && properties[0] instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) properties[0]).entrySet()) props.put(String.valueOf(e.getKey()), e.getValue());
        } else {
            // Otherwise the arguments pair up: passing "A", 1, "B" records A=1 and ignores the
            // unpaired "B", since the loop needs i+1 to fall inside the array.
            for (int i = 0; i + 1 < properties.length; i += 2) props.put(String.valueOf(properties[i]), properties[i + 1]);
        }
        // The event name is String.valueOf of whatever was passed, so an enum constant records as
        // its name and null records as "null".
        events.add(new Recorded(String.valueOf(event), props, userId));
    }

    public void trackEvent(Object event, Object... properties) {
        // These aliases pass the varargs array straight through, so it is not wrapped in another
        // array.
        track(event, properties);
    }

    public void trackEventWithProperties(Object event, Object... properties) {
        track(event, properties);
    }

    public void trackSignUp(AuthMethod method) {
        // Records Method as the enum object itself, not as a string.
        track("Sign up", "Method", method);
    }

    public void trackSignIn(AuthMethod method) {
        track("Sign in", "Method", method);
    }

    public void startSession(Source source) {
        track("Session start", "Source", source);
    }

    public void setProperty(String name, Object value) {
        // Uses the same lock that track takes for its snapshot.
        synchronized (userProperties) {
            userProperties.put(name, value);
        }
    }

    public void setSignInMethod(AuthMethod method) {
        setProperty("Sign in method", method);
    }

    public void setUserType(UserType type) {
        setProperty("User type", type);
    }

    public void setSource(Source source) {
        setProperty("Source", source);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserId(android.content.SharedPreferences preferences, android.content.Context context, long userId) {
        // Only the id is used; the preferences and context are not read.
        setUserId(userId);
    }

    public void identify(long userId) {
        setUserId(userId);
    }

    public void identifyUser(long userId) {
        setUserId(userId);
    }
}
