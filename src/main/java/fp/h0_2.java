/*
 * Click listener that opens the wine page of a search result. target must be a
 * FullSearchResultsAdapter and argument a SearchListItem, and kind is not checked.
 */
package fp;

import android.view.View;

import app.orders.ui.ActivityLauncher;
import app.orders.ui.PageSource;
import app.search.FullSearchResultsAdapter;
import searchlist.SearchListItem;

/** R8-merged click listener of the app's own code; kind 4: a search result's price opens its wine page. */
public final class h0_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public h0_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        FullSearchResultsAdapter adapter = (FullSearchResultsAdapter) target;
        ActivityLauncher launcher = new ActivityLauncher(adapter.activity);
        launcher.setVintageId(((SearchListItem) argument).getId());
        // The adapter's currency and the GLOBAL_SEARCH page source are set on the launcher before
        // launch().
        launcher.currency = adapter.currency;
        launcher.pageSource = PageSource.GLOBAL_SEARCH;
        launcher.launch();
    }
}
