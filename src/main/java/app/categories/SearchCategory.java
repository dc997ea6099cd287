package app.categories;

/** What a search lists: the basic suggestions, or suggestions that match the query in part or exactly. */
public enum SearchCategory {
    SEARCH_SUGGESTIONS_BASIC,
    SEARCH_SUGGESTIONS_PARTIAL_EXACT
}
