package searchresults;

import app.profile.LookupResultsHost;
import pager.SearchPagerAdapter;

/** A search screen that lists the results of the typed query, and the wines of a lookup. */
public interface SearchResultsView extends SearchPagerAdapter.Page, LookupResultsHost {
}
