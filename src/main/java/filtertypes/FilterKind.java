package filtertypes;

/**
 * The kinds of a wine list's filters. app.search.FilterSelection maps them to categories by their order (1 country to 9
 * vintage), and the list's filter SQL by name (androidx.lifecycle.p_2 9); LOCATION (where a wine was scanned or priced)
 * has no category.
 */
public enum FilterKind {
    ALL, COUNTRY, GRAPE, FOOD, WINE_TYPE, STYLE, REGION, BOTTLE_SIZE, LOCATION, VINTAGE
}
