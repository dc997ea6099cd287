package app.hilt.fragment;

/** What a page shows while it has nothing: a placeholder, and who hears its action. */
public class EmptyPlaceholder {
    public interface Listener {
        void onPlaceholderAction();
    }
}
