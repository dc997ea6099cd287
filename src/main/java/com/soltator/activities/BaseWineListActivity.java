package com.soltator.activities;

import profile.WineSearchController;

/** Base of the wine list screens: the shown wines, filtered by the search query. */
public abstract class BaseWineListActivity extends EventBusActivity {
    public String currentQuery;
    public final WineSearchController searchController = new WineSearchController(this);
    public final WineSearchController.WineAdapter wineAdapter = new WineSearchController.WineAdapter();
}
