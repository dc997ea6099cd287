package search;

/** The wine explorer's search filters; app/util/AppUtils maps facets and filter values by their order. */
public enum SearchFilterType {
    WINE_TYPE, COUNTRY, GRAPE, STYLE, PRICE, REGION, BOTTLE_SIZE, MERCHANT, RATING, VINTAGE, PAIRING
}
