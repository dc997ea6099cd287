/*
 * Enumerates analytics events, each carrying a fixed event code string; toString returns that
 * code, so an event can be used wherever its code is expected.
 */
package analytics;

/**
 * Event codes that are used to register an event
 */
public enum AnalyticsEvent {
    REGISTRATION("9ilfhy"),
    FIRST_SCAN("za2leb"),
    CONTENT_VIEW("vai7x3"),
    ADD_TO_CART("2y1phn"),
    INITIATE_CHECKOUT("du8j5h"),
    PURCHASE("9104ma"),
    FIRST_PURCHASE("c7r32f"),
    WINE_CLUB_SIGN_UP("xfjlyb"),
    REFERRAL_SHARE("cjjf6i");

    public String eventCode;

    AnalyticsEvent(String eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public String toString() {
        return eventCode;
    }
}
