/*
 * Computes the own-profile onboarding checklist. Each onboarding type maps to a fixed list of
 * profile cards. Each card decides on its own whether it is done, from the signed-in user's
 * statistics or the stored profile picture preference. cardCompleted counts the done cards of a
 * type. Every check reads the session and preferences afresh, so nothing is cached between calls.
 */
package app.orders.ui;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.User;
import com.soltator.databasemanager.models.UserStatistics;

import java.util.Arrays;
import java.util.List;

import helpers.OnboardingCards;
import session.UserSession;

import soltator.web.app.R;

/**
 * The own profile's onboarding checklist: the cards of each onboarding type and how many of them
 * the signed-in user has done (from the stored statistics and the profile picture setting).
 */
public final class OnboardingProgress {
    public static boolean enabled = true;

    public enum OnboardingType {
        BASIC("Basic"), LEVEL_UP("Level up");

        public final String label;

        OnboardingType(String label) {
            this.label = label;
        }
    }

    public enum ProfileCardType {
        RATE_WINE(R.string.onboarding_rate_wine, OnboardingCards.Card.RATE_WINE),
        ADD_TO_WISHLIST(R.string.onboarding_add_to_wishlist, OnboardingCards.Card.WISHLIST_WINE),
        FOLLOW_FRIENDS(R.string.onboarding_follow_friends, OnboardingCards.Card.FOLLOW_USER),
        ADD_PROFILE_PICTURE(R.string.onboarding_add_profile_picture, OnboardingCards.Card.CREATE_PROFILE),
        SCAN_LABEL(R.string.onboarding_scan_label, OnboardingCards.Card.SCAN_LABEL),
        SEARCH_WINE(R.string.onboarding_search_wine, OnboardingCards.Card.SEARCH_WINE),
        SET_PREFERENCES(R.string.onboarding_set_preferences, OnboardingCards.Card.SET_PREFERENCES),
        SCAN_LIST(R.string.onboarding_scan_list, OnboardingCards.Card.SCAN_LIST),
        COMPARE_WINES(R.string.onboarding_compare_wines, OnboardingCards.Card.COMPARE_WINES);

        public final int titleRes;
        /** The onboarding pages' card of this step. */
        public final OnboardingCards.Card card;

        ProfileCardType(int titleRes, OnboardingCards.Card card) {
            this.titleRes = titleRes;
            this.card = card;
        }

        /**
         * Any type other than BASIC, including null, gets the five level-up cards; BASIC gets
         * four.
         */
        public static List<ProfileCardType> getCards(OnboardingType type) {
            return type == OnboardingType.BASIC
                    ? Arrays.asList(RATE_WINE, ADD_TO_WISHLIST, FOLLOW_FRIENDS, ADD_PROFILE_PICTURE)
                    : Arrays.asList(SCAN_LABEL, SEARCH_WINE, SET_PREFERENCES, SCAN_LIST, COMPARE_WINES);
        }

        /**
         * With no signed-in user, or a user without statistics, the three count-based cards report
         * not done.
         */
        public boolean isDone() {
            User user = UserSession.getCurrentUser();
            UserStatistics statistics = user != null ? user.getUserStatistics() : null;
            switch (this) {
                case RATE_WINE:
                    // A count is done only when present and above zero: ratings_count null or 0
                    // gives false, 3 gives true.
                    return statistics != null && statistics.getRatings_count() != null && statistics.getRatings_count() > 0;
                case ADD_TO_WISHLIST:
                    return statistics != null && statistics.getWishlist_count() != null && statistics.getWishlist_count() > 0;
                case FOLLOW_FRIENDS:
                    return statistics != null && statistics.getFollowings_count() != null && statistics.getFollowings_count() > 0;
                case ADD_PROFILE_PICTURE:
                    // This card depends only on whether the preference holds a string, not on the
                    // user, so it can be done with nobody signed in.
                    return CoreApplication.instance.getPreferences().getString("pref_key_logo", null) != null;
                default:
                    // The five level-up cards reach this branch and report not done.
                    return false;
            }
        }
    }

    private OnboardingProgress() {
    }

    /**
     * Example: a user with ratings and followings but no wishlist entries and no stored logo gives
     * 2 for BASIC.
     */
    public static int cardCompleted(OnboardingType type) {
        int done = 0;
        for (ProfileCardType card : ProfileCardType.getCards(type)) {
            if (card.isDone()) {
                done++;
            }
        }
        return done;
    }
}
