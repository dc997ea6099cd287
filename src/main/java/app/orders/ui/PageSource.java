/*
 * Lists the screens and entry points a page can be reached from, each with a fixed label string;
 * labels mix hyphens, spaces and case freely, so they must be kept character for character.
 * displayLabelOf turns a source into the text to show: a few sources get a different string,
 * several share one, and the rest, plus null, fall back to a default.
 */
package app.orders.ui;

public enum PageSource {

    SERVER_CALL("Server-Call"),
    MYLOG("My-Log"),
    SCAN("Scan"),
    SCAN_WLS("Scan-WLS"),
    SCAN_CM("Scan-CM"),
    SCAN_RETAKE("Scan-Retake"),
    /**
     * GLOBAL_SEARCH is labelled 'Text Search', with a space, unlike most hyphenated labels.
     */
    GLOBAL_SEARCH("Text Search"),

    MY_WINES_SEARCH("My-Wines-Search"),
    NEWSFEED("Newsfeed"),
    DEEP_LINK("Deep-Link"),
    PUSH_NOTIFICATION("Push-Notification"),
    USER_NOTIFICATION("User-Notification"),
    RATING_REMINDER("Rating-Reminder"),
    ACTIVITY_DETAILS("Activity Details"),

    PROFILE_LATEST("Profile-Latest"),
    PROFILE_WISHLIST("Profile-Wishlist"),
    PROFILE_TOPRATED("Profile-Top rated"),
    PROFILE_STYLELIST("Profile-Style list"),

    MYPROFILE_LATEST("MyProfile-Latest"),
    MYPROFILE_WISHLIST("MyProfile-Wishlist"),
    MYPROFILE_TOPRATED("MyProfile-Top rated"),
    /**
     * Unlike its MYPROFILE siblings this label has a space after My: 'My Profile-Style list'.
     */
    MYPROFILE_STYLELIST("My Profile-Style list"),

    MY_WINES("My-Wines"),
    MY_WINES_RATED("My-Wines-Rated"),
    MY_WINES_WISHLIST("My-Wines-Wishlist"),
    MY_WINE_STYLE("My-Wine-Style"),
    MY_LOG_RELATED("My-Log-Related"),
    MY_WINES_CELLAR("My-Wines-Cellar"),

    REGIONAL_STYLE("Regional-Style"),
    WINERY("Winery"),
    VINTAGE_COMPARISON("Vintage-Comparison"),
    SIMILAR_WINES_WINE_PAGE("Wine Page - Similar wines"),
    SIMILAR_WINES_ENGAGEMENT_CARD("Similar-Wines-Engagement-Card"),

    WINE_EXPLORER("Wine-Explorer"),
    TOPLIST_COMPUTATIONAL("Toplist-Computational"),
    /**
     * The constant is spelled TOPLIST_EDITORAIL while its label reads 'Toplist-Editorial'; switch
     * cases must use the constant spelling.
     */
    TOPLIST_EDITORAIL("Toplist-Editorial"),
    TOPLIST_VC("Toplist-VC"),
    NON_MATCHED_SEARCH("Non-Matched-Search"),
    NON_MATCHED_LIGHT("Non-Matched-Light"),
    CHANGE_WINE("Change-Wine"),
    CHANGE_WINE_SERACH("Change-Wine-Search"),
    CHANGE_WINE_LIGHT("Change-Wine-Light"),

    YOUR_FRIENDS_WINES("Your-Friends-Wines"),
    BEST_OF_WINERY("Best-Of-Winery"),
    MERCHANT_STOREFRONT("Merchant Storefront"),
    SEARCH_MERCHANTS("Search-Merchants"),

    CART_UPSELLING("Cart-Upselling"),
    CART_OVERVIEW("Cart-Overview"),
    SINGLE_CART("Single Cart"),
    ORDER_HISTORY("Order History"),
    PROFILE_RECENT_SCANS("Profile-Recent-Scans"),

    ALL_USER_WINE_STYLE_VINTAGES("All-User-Wine-Style-Vintages"),
    SHOW_ALL_BUYING_OPTIONS("All Buying Options"),

    UNUSABLE_WINE_TOP_VIEW_HOLDER("Unusable-Wine-Top-View-Holder"),
    BASE_LABEL_ACTIVITY("Base-Label-Activity"),

    EDITORIAL_ARTICLE("Editorial-Article"),
    WINE_ADVENTURE("Wine-Adventure"),
    /**
     * 'adventure_chapter' and 'flurp' are lowercase, unlike the capitalized labels around them.
     */
    ADVENTURE_CHAPTER("adventure_chapter"),
    FLURP("flurp"),
    ENGAGEMENT_CARD_19("Engagement-Card-19"),
    PROFILE("Profile"),

    MARKET("Market"),
    MERCH_MIXED_CASE("merch-mixed-case"),
    MIXED_CASE("Mixed-case"),
    MARKET_DEALS("Market-Deals"),
    MARKET_DEAL_OF_THE_WEEK("Market-Deal-Of-The-Week"),
    MARKET_EDITORIAL("Market-Editorial"),
    MARKET_WORTH_TASTING_AGAIN("Market-Worth-Tasting-Again"),
    MARKET_BEST_OF_THE_STYLE_YOU_LIKE("Market-Best-Of-The-Style-You-Like"),
    MARKET_COMPUTATIONAL_TOP_LIST("Market-Computational-Top-List"),
    MARKET_FOUND_BY_SOLTATOR_PRICE_AGENT("Market-Found-By-Soltator-Price-Agent"),
    MARKET_FROM_YOUR_WISHLIST("Market-From-Your-Wishlist"),
    MARKET_BESTSELLERS("Market-Bestsellers"),
    MARKET_TASTE_PREFERENCE("Market-Taste-Preference"),
    MARKET_TOP_BAND("Market-Top-Band"),
    MARKET_TAKEOVER_EXPLORE("Market-Takeover-Explore"),
    MARKET_EXPLORE_SOMETHING_NEW("Market-Explore-Something-New"),
    MARKET_FRIENDS_FAVOURITES("Market-Friends-Favourites"),
    MARKET_GUIDE("Market-Guide"),
    MARKET_RECOMMENDED_FOR_YOU_ML("Market-Recommended-For-You-ML"),
    MARKET_SIMILAR_WINES_TO_LAST_SCANNED("Market-Similar-Wines-To-Last-Scanned"),
    MARKET_SIMILAR_WINES_FOR_LAST_RATED_WINE("Market-Similar-Wines-For-Last-Rated-Wine"),
    MARKET_CELLAR_BAND("Market-Cellar-Band"),
    MARKET_TODAY_SUPER_CARD("Market-Today-Super-Card"),

    EXPLORE_RESULTS_ACTIVITY("Explore-Results-Activity"),

    TAKEOVER("Takeover"),
    UNIVERSAL_LINK("Universal-Link"),
    WINE_PAGE_RECOMMENDED_VINTAGES("Wine Page - Recommended vintages"),

    NOTIFICATION_CENTER("Notification-Center"),
    PICK_THE_YEAR("Pick-The-Year"),
    MERCH_WINE_BAND("merch_wine_band"),

    SETTINGS("Settings"),

    WINE_CLUB("Wine Club"),

    /**
     * UNKNOWN's label is lowercase 'unknown', while displayLabelOf returns 'Unknown' for a null
     * source, so the two cases give different text.
     */
    UNKNOWN("unknown");

    /**
     * Label fixed per constant; displayLabelOf falls back to it for any source without its own
     * case.
     */
    public final String label;

    PageSource(String label) {
        this.label = label;
    }

    /* Returns the label shown for a source; some sources are shown with a label other than their own. */
    public static String displayLabelOf(PageSource source) {
        // Null is not an error: it yields 'Unknown', so callers need not check before calling.
        if (source != null) {
            switch (source) {
                // NEWSFEED's label 'Newsfeed' becomes 'News feed' for display.
                case NEWSFEED:
                    return "News feed";
                // These returns are fixed strings, so changing the label of MY_WINES,
                // GLOBAL_SEARCH, MERCHANT_STOREFRONT or SIMILAR_WINES_WINE_PAGE does not change
                // what is shown for it.
                case MY_WINES:
                    return "My-Wines";
                case GLOBAL_SEARCH:
                    return "Text Search";
                // The three toplist sources collapse to one display string: TOPLIST_VC, labelled
                // 'Toplist-VC', is shown as 'Top Lists', so the display no longer tells them
                // apart.
                case TOPLIST_COMPUTATIONAL:
                case TOPLIST_EDITORAIL:
                case TOPLIST_VC:
                    return "Top Lists";
                case WINE_EXPLORER:
                    return "WE results";
                case BEST_OF_WINERY:
                    return "Wine Page - Winery wines";
                case MERCHANT_STOREFRONT:
                    return "Merchant Storefront";
                // SINGLE_CART, labelled 'Single Cart', shares the upselling display text with
                // CART_UPSELLING.
                case CART_UPSELLING:
                case SINGLE_CART:
                    return "Cart - Upselling";
                case SIMILAR_WINES_WINE_PAGE:
                    return "Wine Page - Similar wines";
                case PROFILE:
                    return "Profile Page - Market Band";
                // Any source without a case above, UNKNOWN included, shows its own label, e.g.
                // MARKET_DEALS gives 'Market-Deals'.
                default:
                    return source.label;
            }
        } else {
            return "Unknown";
        }
    }
}
