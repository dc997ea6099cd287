package searchlist;

public final class SearchListItem {
    /** Told once the item's details are there (fetched: whether they had to be fetched). */
    public interface LoadListener {
        void onLoaded(boolean fetched);
    }
}
