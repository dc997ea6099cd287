package viewtypes;

/**
 * The kinds of rows in the market feed. Smart ordering seeds one weight row for each kind that
 * stands for a band of content ({@code seedAvailable}); loading, title and closing rows get none.
 */
public enum ItemViewType {
    SHOP_TITLE(false),
    LOADING(false),
    LAST_CARD(false),
    THANKS_FOR_YOUR_FEEDBACK(false),
    VINTAGE_LIST(false),
    SHOPPING_CART(false),
    EXPLORE(true),
    EXPLORE_SOMETHING_NEW(true),
    EDITORIAL_ARTICLE(true),
    FRIENDS_FAVORITES(true),
    GRAPE_TASTE_PREFERENCE(true),
    REGION_TASTE_PREFERENCE(true),
    STYLE_TASTE_PREFERENCE(true),
    HANDPICKED_SOLTATOR_OFFERS(true),
    MERCHANDIZING_MIXED_CASE(true),
    MIXED_CASES(true),
    RECOMMENDED_FOR_YOU(true),
    REFERRAL_BANNER(true),
    WINE_CLUB_BANNER(true),
    TAKE_OVER_EXPLORE(true),
    SUPER_CARD_FAVORITE_REGIONAL_STYLE(true),
    SUPER_CARD_ML_RECOMMENDATION(true),
    SUPER_CARD_NUMBER_ONE_WINE(true),
    SUPER_CARD_TOPLIST(true),
    SUPER_CARD_WORTH_TASTING_AGAIN(true);

    public final boolean seedAvailable;

    ItemViewType(boolean seedAvailable) {
        this.seedAvailable = seedAvailable;
    }
}
