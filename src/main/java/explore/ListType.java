package explore;

/** Which wine list an explore filter is for. */
public enum ListType {
    SPECIAL
}
