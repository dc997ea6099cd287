package helpers;

import app.orders.ui.OnboardingProgress.OnboardingType;

/** The profile onboarding cards, in the order the card click dispatches on. */
public final class OnboardingCards {
    private OnboardingCards() {
    }

    public enum Card {
        CREATE_PROFILE(OnboardingType.BASIC, "Create profile"),
        SCAN_LABEL(OnboardingType.LEVEL_UP, "Scan label"),
        SEARCH_WINE(OnboardingType.LEVEL_UP, "Search wine"),
        RATE_WINE(OnboardingType.BASIC, "Rate wine"),
        SET_PREFERENCES(OnboardingType.LEVEL_UP, "Set preferences"),
        SCAN_LIST(OnboardingType.LEVEL_UP, "Scan list"),
        COMPARE_WINES(OnboardingType.LEVEL_UP, "Compare wines"),
        FOLLOW_USER(OnboardingType.BASIC, "Follow user"),
        WISHLIST_WINE(OnboardingType.BASIC, "Wishlist wine");

        /** The onboarding the card belongs to. */
        public final OnboardingType group;
        final String cardName;

        Card(OnboardingType group, String cardName) {
            this.group = group;
            this.cardName = cardName;
        }
    }

    /** The card's name for tracking. */
    public static String getCardName(Card card) {
        return card.cardName;
    }
}
