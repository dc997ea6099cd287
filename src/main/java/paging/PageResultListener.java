package paging;

import java.util.ArrayList;

/** Told the results of a search page and the search they belong to. */
public interface PageResultListener {
    void onSearchResults(ArrayList results, Long executionId);
}
