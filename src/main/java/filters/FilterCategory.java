package filters;

/** The group a filter selection is shown under. */
public enum FilterCategory {
    COUNTRY,
    GRAPE,
    PAIRING,
    TYPE,
    STYLE,
    REGION,
    BOTTLE_SIZE,
    VINTAGE,
    SPECIAL
}
