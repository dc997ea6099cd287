/*
 * Base for the search result rows: the row count is the size of the item list passed in at
 * construction, and each bound row gets its item's name, while subclasses create the holders and
 * fill the other views. getItem returns null for a position outside the list, and bindHolder then
 * clears the name instead of throwing.
 */
package app.search;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Currency;
import java.util.List;

import adapters.ProfileBaseAdapter;
import searchlist.SearchListItem;

/** The result rows of the search list: a row per item, named; subclasses add the rest. */
public abstract class SearchResultsBaseAdapter extends ProfileBaseAdapter<SearchResultHolder> {
    public final SearchResultsAdapter2 adapter;
    public final AppCompatActivity activity;
    public final List<SearchListItem> data;
    public final String latestInput;
    public final boolean merchantMode;
    /**
     * Not final, unlike the other fields, so it can be set after construction.
     */
    public Currency currency;

    protected SearchResultsBaseAdapter(SearchResultsAdapter2 adapter, AppCompatActivity activity, List<SearchListItem> data, String latestInput, boolean merchantMode) {
        super(adapter);
        this.adapter = adapter;
        this.activity = activity;
        this.data = data;
        this.latestInput = latestInput;
        this.merchantMode = merchantMode;
    }

    public SearchListItem getItem(int position) {
        // Bounds check: with 3 items, position 3 or -1 gives null instead of an
        // IndexOutOfBoundsException.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void bindHolder(SearchResultHolder holder, int position) {
        SearchListItem item = getItem(position);
        holder.nameView.setText(item == null ? null : item.getName());
    }
}
