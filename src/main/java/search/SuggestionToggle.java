package search;

/** The "all" switch of the search suggestions. */
public class SuggestionToggle {
    public boolean checked;
    public Listener listener;

    public interface Listener {
    }
}
