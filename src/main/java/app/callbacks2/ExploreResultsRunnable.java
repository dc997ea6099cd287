package app.callbacks2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soltator.CoreApplication;
import com.soltator.activities.ExploreResultsActivity;
import com.soltator.databasemanager.othermodels.PriceAvailabilityType;
import com.soltator.databasemanager.othermodels.WineType;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.WineExplorerSearch;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.activities.IxdaTixManageActivity;
import com.soltator.models.PairF;
import com.soltator.restmanager.jsonModels.MarketBackend;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.FlavorKeywordAndGroup;
import com.soltator.restmanager.models.PriceRange;
import com.soltator.restmanager.models.VintageBackend;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import analytics.Analytics;
import app.orders.ui.CurrencyDefaults;
import app.orders.ui.ExploreSearchService;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import app.search.SearchFilters;
import app.ui.listeners.IxdaTixHelper;
import pricing.PriceRangeStore;
import vo.FacetsEvent;
import vo.ResultCountEvent;
import database.AppHolder;
import locale.LocaleUtils;

/**
 * Background work: kind 0 loads a page of explore results, any other kind looks up a wine club subscription.
 */
public final class ExploreResultsRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 loads a page of explore results, and any other value runs the
     * wine club lookup. Only the constructors set it.
     */
    public final int kind;
    /**
     * Holds the zero-based page index for kind 0 and the club id for the other kinds.
     */
    public final long value;
    /**
     * Holds the ExploreResultsActivity for kind 0. For other kinds it holds a listener, which the
     * failure path casts to IxdaTixManageActivity.SubscriptionCallback.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ExploreResultsActivity activity = (ExploreResultsActivity) this.target;
                long page = this.value;
                // A FacetsEvent with no facets and false is sent before loading. The success path
                // and the exception path later send one with true.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FacetsEvent(null, false));
                Bundle extras = activity.getIntent().getExtras();
                List list = null;
                List arrayList = null;
                List list2 = null;
                List list3 = null;
                List list4 = null;
                List list5 = null;
                List list6 = null;
                List list7 = null;
                Float f2 = null;
                List list8 = null;
                Boolean bool = null;
                Integer num = null;
                Boolean bool2 = null;
                Float f3 = null;
                Float f4 = null;
                Currency currency = null;
                Boolean bool3 = false;
                if (extras.containsKey("styles")) {
                    list = (List) extras.getSerializable("styles");
                }
                // WineType values are passed on as their number() values. A missing or null
                // "types" extra leaves list2 null.
                if (extras.containsKey("types") && (arrayList = (List) extras.getSerializable("types")) != null) {
                    ArrayList arrayList2 = new ArrayList(arrayList.size());
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(Integer.valueOf(((WineType) it.next()).number()));
                    }
                    list2 = arrayList2;
                }
                if (extras.containsKey("countries")) {
                    list3 = (List) extras.getSerializable("countries");
                }
                if (extras.containsKey("grapes")) {
                    list4 = (List) extras.getSerializable("grapes");
                }
                if (extras.containsKey("foods")) {
                    list5 = (List) extras.getSerializable("foods");
                }
                if (extras.containsKey("regions")) {
                    list6 = (List) extras.getSerializable("regions");
                }
                if (extras.containsKey("bottle_size_ids")) {
                    list7 = (List) extras.getSerializable("bottle_size_ids");
                }
                // Each filter stays null unless its key is present, so an absent filter is told
                // apart from a value of 0.
                if (extras.containsKey("min_rating")) {
                    f2 = Float.valueOf(extras.getFloat("min_rating", 0.0f));
                }
                if (extras.containsKey("wine_years")) {
                    list8 = (List) extras.getSerializable("wine_years");
                }
                if (extras.containsKey("wsa")) {
                    bool = (Boolean) extras.getSerializable("wsa");
                }
                if (extras.containsKey("wsa_year")) {
                    num = (Integer) extras.getSerializable("wsa_year");
                }
                if (extras.containsKey("natural")) {
                    bool2 = (Boolean) extras.getSerializable("natural");
                }
                if (extras.containsKey("price_min")) {
                    f3 = Float.valueOf(extras.getFloat("price_min", 0.0f));
                }
                if (extras.containsKey("price_max")) {
                    f4 = Float.valueOf(extras.getFloat("price_max", Float.MAX_VALUE));
                }
                if (extras.containsKey("currency")) {
                    currency = (Currency) extras.getSerializable("currency");
                }
                if (extras.containsKey("vc_only")) {
                    bool3 = Boolean.valueOf(extras.getBoolean("vc_only", false));
                }
                // recent_history_currency replaces currency only when both have non-empty codes
                // and the codes differ. Otherwise the "currency" extra is kept, even when it is
                // null.
                if (extras.containsKey("recent_history_currency")) {
                    Currency currency2 = (Currency) extras.getSerializable("recent_history_currency");
                    if (currency == null || TextUtils.isEmpty(currency.getCurrencyCode()) || TextUtils.isEmpty(currency2.getCurrencyCode()) || currency2.getCurrencyCode().equals(currency.getCurrencyCode())) {
                        currency2 = currency;
                    }
                    currency = currency2;
                }
                PriceRange priceRange = PriceRangeStore.getPriceRange(false);
                // The default applies only after the recent-history override, so an explicit or
                // recent currency takes priority.
                if (currency == null) {
                    currency = CurrencyDefaults.get();
                }
                // The stored range is used when no bound is given. Outside merchant mode it is
                // also used when only one bound is given. In merchant mode a single bound is kept
                // as given.
                if ((f3 == null || f4 == null) && (!activity.merchantMode || (f3 == null && f4 == null))) {
                    // No explicit price filter: fall back to the stored price range
                    if (priceRange != null && priceRange.price_range != null) {
                        f3 = Float.valueOf(priceRange.price_range.minimum);
                        f4 = Float.valueOf(priceRange.price_range.maximum);
                        // The fallback range is written back into the intent and the search
                        // fragment, so the UI shows the range that is actually searched.
                        activity.getIntent().putExtra("price_min", f3);
                        activity.getIntent().putExtra("price_max", f4);
                        activity.searchFragment.minPrice = f3;
                        activity.searchFragment.maxPrice = f4;
                        activity.runOnUiThread(new androidx.activity.b_2(activity, 9));
                    }
                } else if (priceRange != null && priceRange.price_range != null) {
                    // Explicit bounds overwrite the stored range and are saved under
                    // PREF_KEY_USER_PRICE_RANGE. A missing bound keeps its stored value.
                    // Math.round turns 12.6 into 13.
                    priceRange.currency = currency.getCurrencyCode();
                    priceRange.price_range.minimum = f3 != null ? Math.round(f3.floatValue()) : priceRange.price_range.minimum;
                    priceRange.price_range.maximum = f4 != null ? Math.round(f4.floatValue()) : priceRange.price_range.maximum;
                    CoreApplication.instance.getPreferences().edit().putString("PREF_KEY_USER_PRICE_RANGE", new Gson().toJson(priceRange,
                                                                                                                            PriceRange.class)).apply();
                }
                // Either vc_only or merchant_type "vc" selects vc. Merchant mode overrides both
                // with xdo.
                PriceAvailabilityType priceAvailabilityType = Boolean.TRUE.equals(bool3) ? PriceAvailabilityType.vc : null;
                if (extras.containsKey("merchant_type") && PriceAvailabilityType.vc.toString().equals(extras.getString("merchant_type", null))) {
                    priceAvailabilityType = PriceAvailabilityType.vc;
                }
                if (activity.merchantMode) {
                    priceAvailabilityType = PriceAvailabilityType.xdo;
                }
                List list9 = null;
                prices.PriceMap<PriceAvailabilityResponse.Price> pricesHolder = null;
                MarketBackend market = null;
                ArrayList arrayList3;
                try {
                    PairF pairF = null;
                    PairF pairF2 = null;
                    PairF pairF3 = null;
                    PairF pairF4 = null;
                    PairF pairF5 = null;
                    if (extras.containsKey("we_search")) {
                        WineExplorerSearch wineExplorerSearch = (WineExplorerSearch) extras.getSerializable("we_search");
                        pairF = wineExplorerSearch.getAcidity();
                        pairF2 = wineExplorerSearch.getFizziness();
                        pairF3 = wineExplorerSearch.getIntensity();
                        pairF4 = wineExplorerSearch.getSweetness();
                        pairF5 = wineExplorerSearch.getTannin();
                    }
                    activity.searchFilters = new SearchFilters();
                    SearchFilters searchFilters = activity.searchFilters;
                    Long l = activity.vintageId;
                    searchFilters.vintageIds = l != null ? Collections.singletonList(l) : null;
                    Long l2 = activity.countryId;
                    searchFilters.countryIds = l2 != null ? Collections.singletonList(l2) : null;
                    // A merchant's results (the storefront, a merchant filter) are that merchant's wines.
                    Long merchantId = activity.searchFragment.merchantId;
                    searchFilters.merchantIds = merchantId != null ? Collections.singletonList(merchantId) : null;
                    searchFilters.minRating = f2;
                    searchFilters.minPrice = f3;
                    searchFilters.maxPrice = f4;
                    searchFilters.currency = currency;
                    activity.prefs.getString("pref_key_state", null);
                    searchFilters.acidity = pairF;
                    searchFilters.fizziness = pairF2;
                    searchFilters.intensity = pairF3;
                    searchFilters.sweetness = pairF4;
                    searchFilters.tannin = pairF5;
                    // In merchant mode the year is sent as 0 instead of the app's vintage year.
                    searchFilters.vintageYear = activity.merchantMode ? 0 : CoreApplication.getVintageYear().intValue();
                    searchFilters.availabilityType = priceAvailabilityType;
                    searchFilters.query = activity.searchQuery;
                    searchFilters.vcOnly = bool3;
                    // Pages hold 50 results each
                    retrofit2.Response search = ExploreSearchService.search(activity.apiService, (int) page * 50, 50, searchFilters, list, list6, list2, list3, list4, list5, list8, bool, num, bool2, list7, activity.searchFragment.sortData);
                    // Returns before any results are built when the activity is finishing or the
                    // search did not succeed.
                    if (activity.isFinishing() || !search.isSuccessful()) {
                        return;
                    }
                    arrayList3 = new ArrayList();
                    ExploreResult exploreResult = (ExploreResult) search.body();
                    market = exploreResult != null ? exploreResult.market : null;
                    // Vintages and prices are taken only when the response has a market with a
                    // currency. Otherwise the result list stays empty, but the count and facets
                    // are still updated.
                    if (exploreResult == null || !((market == null || market.currency == null) ? false : true)) {
                        market = null;
                        list9 = null;
                    } else {
                        WineResultsUtil.ResultsBundle results = WineResultsUtil.toResults(exploreResult, activity.vintageId == null);
                        list9 = results.items;
                        pricesHolder = results.prices;
                    }
                    if (exploreResult != null) {
                        activity.resultCount = exploreResult.records_matched;
                        activity.facets = exploreResult.facets;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultCountEvent(activity.resultCount));
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FacetsEvent(activity.facets, true));
                } catch (Exception e) {
                    Log.e("ExploreResultsActivity", "Exception: " + e);
                    xb.e_2.a().c(e);
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FacetsEvent(activity.facets, true));
                    return;
                }
                HashMap keywordsMap = null;
                if (activity.showTasteKeywords || activity.showFlavorTags) {
                    keywordsMap = new HashMap();
                }
                if (list9 != null && !list9.isEmpty()) {
                    // All vintages are mapped and loaded in one transaction. endTransaction runs
                    // in finally even if mapping throws. The transaction is marked successful only
                    // after the whole loop completes.
                    AppHolder.beginTransaction();
                    try {
                        Iterator it2 = list9.iterator();
                        while (it2.hasNext()) {
                            VintageBackend vintageBackend = (VintageBackend) it2.next();
                            SearchResultMapper.saveVintage(vintageBackend, false);
                            // A vintage whose id equals excluded_wine_id is left out and
                            // subtracted from resultCount, so the count shown matches the list.
                            if (!activity.getIntent().hasExtra("excluded_wine_id") || activity.getIntent().getLongExtra("excluded_wine_id", 0L) != vintageBackend.getId()) {
                                Vintage load = AppHolder.getVintageDao().load(vintageBackend.getId());
                                arrayList3.add(load);
                                // Keywords are collected only when keywordsMap exists and the
                                // vintage has taste data. keywordsMap exists only when taste
                                // keywords or flavor tags are shown. Empty keyword lists are not
                                // stored.
                                if (!(keywordsMap == null || vintageBackend.wine == null || vintageBackend.wine.taste == null)) {
                                    List<FlavorKeywordAndGroup> top5PrimaryKeywords = vintageBackend.wine.taste.getTop5PrimaryKeywords();
                                    if (!top5PrimaryKeywords.isEmpty()) {
                                        keywordsMap.put(load.getId(), top5PrimaryKeywords);
                                    }
                                }
                            } else {
                                activity.resultCount--;
                            }
                        }
                        AppHolder.setTransactionSuccessful();
                    } finally {
                        AppHolder.endTransaction();
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add("Number of results");
                arrayList4.add(Integer.valueOf(activity.resultCount));
                arrayList4.add("Main filter");
                arrayList4.add(Boolean.valueOf(extras.containsKey("main_filter")));
                if (activity.merchantMode) {
                    arrayList4.add("Source");
                    arrayList4.add("Merchant Storefront");
                }
                // The analytics arguments alternate between a label and its value.
                activity.analytics.track(Analytics.AnalyticsEvent.EXPLORER_SEARCH_RESULTS_SCREEN_SHOW, (Serializable[]) arrayList4.toArray(new Serializable[arrayList4.size()]));
                activity.resultsView.setDto(activity.resultCount);
                // The UI update is skipped if the activity started finishing during the load.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new ExploreUiRunnable(activity, market, keywordsMap, arrayList3, pricesHolder, page));
                }
                return;
            }
            default: {
                // Fetches every club for IxdaTixHelper.acquisitionSource and posts the first one whose id
                // matches to the main handler.
                long clubId = this.value;
                IxdaTixHelper.SubscriptionListener listener = (IxdaTixHelper.SubscriptionListener) this.target;
                try {
                    LocaleUtils.getInstance();
                    retrofit2.Response response = LocaleUtils.getApi().getWineClubs(LocaleUtils.getLanguage(), IxdaTixHelper.acquisitionSource).execute();
                    if (response.isSuccessful()) {
                        List clubs = (List) response.body();
                        if (clubs != null && !clubs.isEmpty()) {
                            Iterator iterator = clubs.iterator();
                            while (iterator.hasNext()) {
                                IxdaTix club = (IxdaTix) iterator.next();
                                if (club.id == clubId) {
                                    IxdaTixSubscriptionInfo info = IxdaTixHelper.getSubscriptionInfo(club);
                                    IxdaTixHelper.mainHandler.post(new androidx.emoji2.text.g_2(5, listener, club, info));
                                    return;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    Log.e("z", "IOException", e);
                }
                // Club not found or request failed
                new com.soltator.restmanager.jsonModels.Error();
                // Reached when the club is not found, the request fails, or an IOException occurs.
                // Other exceptions leave run() before this point. The activity is finished and its
                // progress indicator hidden.
                final IxdaTixManageActivity.SubscriptionCallback callback = (IxdaTixManageActivity.SubscriptionCallback) listener;
                Log.e("IxdaTixSubscriptionManagementActivity", "onError get subscription");
                IxdaTixHelper.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.activity.supportFinishAfterTransition();
                        callback.activity.hideProgress();
                    }
                });
                return;
            }
        }
    }

    /**
     * Builds a club lookup: kind 1, with the club id as the value.
     */
    public ExploreResultsRunnable(long clubId, IxdaTixManageActivity.SubscriptionCallback callback) {
        this.kind = 1;
        this.value = clubId;
        this.target = callback;
    }

    /**
     * Builds an explore page load: kind 0, with the zero-based page index as the value.
     */
    public ExploreResultsRunnable(ExploreResultsActivity exploreResultsActivity, long j) {
        this.kind = 0;
        this.target = exploreResultsActivity;
        this.value = j;
    }
}
