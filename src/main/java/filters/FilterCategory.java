package filters;

/** The category a wine list filter is listed under. */
public enum FilterCategory {
    COUNTRY, GRAPE, PAIRING, TYPE, STYLE, REGION, BOTTLE_SIZE, VINTAGE, SPECIAL
}
