package events;

/** A lookup of the screen of sourceClass found no wines. */
public final class SearchNoResultsEvent {
    public final Class sourceClass;

    public SearchNoResultsEvent(Class sourceClass) {
        this.sourceClass = sourceClass;
    }
}
