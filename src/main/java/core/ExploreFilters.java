package core;

/** The filters set on explore queries (the "filters" parameter); none until set. */
public final class ExploreFilters {
    public static volatile Object filters;

    private ExploreFilters() {
    }

    public static Object getFilters() {
        return filters;
    }
}
