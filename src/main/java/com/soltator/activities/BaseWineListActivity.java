package com.soltator.activities;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.search.FilterSelection;
import profile.WineSearchController;

/**
 * A list of the user's wines: a typed query narrows it; the chosen filters become an SQL clause (androidx.lifecycle.p_2 9)
 * under which the list is reloaded.
 */
public abstract class BaseWineListActivity extends EventBusActivity {
    public String currentQuery;
    public final WineSearchController searchController = new WineSearchController(this);
    public final WineSearchController.WineAdapter wineAdapter = new WineSearchController.WineAdapter();
    public final WineListFilter wineListFilter = new WineListFilter();
    public FilterViewModel filterViewModel;
    public boolean showFilterBar;
    public View filterBar;

    /** Loads the list again under the filter clause. */
    public abstract void reloadWines();

    /** The list's query: filterSql is the WHERE clause of the chosen filters (empty: none). */
    public static final class WineListFilter {
        public final Query query = new Query();

        public static final class Query {
            public String filterSql = "";
        }
    }

    /** The filters offered and chosen. */
    public static class FilterViewModel extends ViewModel {
        public final MutableLiveData<List<FilterSelection>> filters = new MutableLiveData<>();
    }
}
