package actions;

/** What a search result's review row opens: the review of the vintage, in the fragment. */
public final class ReviewActionListener {
    public final Object fragment;
    public final Object vintage;
    public final Object entry;

    public ReviewActionListener(Object fragment, Object vintage, Object entry) {
        this.fragment = fragment;
        this.vintage = vintage;
        this.entry = entry;
    }
}
