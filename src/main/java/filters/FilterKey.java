package filters;

/** A key of the rating list's sort and filter selection: the sort, or the kind of object filtered on. */
public enum FilterKey {
    SORT, STYLE, REGION, GRAPE
}
