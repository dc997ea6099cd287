package app.search;

/** Searchable entries: each has a type (shown by its label) and tags. */
public final class SearchIndex {
    private SearchIndex() {
    }

    public static final class Type {
        public final String label;

        public Type(String label) {
            this.label = label;
        }
    }

    public static final class Entry {
        public Type type;
        public String[] tags;
    }
}
