package filtering;

/** The kinds of filter of a wine list or search (FilterSelection derives its category from the order). */
public enum FilterType {
    FOOD,
    COUNTRY,
    GRAPE,
    PAIRING,
    WINE_TYPE,
    STYLE,
    REGION,
    BOTTLE_SIZE,
    LOCATION,
    VINTAGE,
    MERCHANT
}
