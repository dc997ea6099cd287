package app.ui2;

import android.widget.Filter;

/** A list filtered by the typed query; the filter runs again when asked. */
public abstract class FilterableListAdapter {
    public final Filter itemFilter;
    public String filterQuery;

    protected FilterableListAdapter(Filter itemFilter) {
        this.itemFilter = itemFilter;
    }
}
