package winesearch;

import searchlist.SearchListItem;

public final class WineSearchLoader {
    /** Loads the details of the vintage picked from the results. */
    public interface VintageSelectionListener {
        void loadVintageDetails(SearchListItem.LoadListener listener, Long vintageId, boolean stateAware);
    }
}
