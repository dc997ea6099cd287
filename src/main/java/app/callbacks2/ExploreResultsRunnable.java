/*
 * Performs one of two blocking jobs chosen by kind and hands UI work back to the main thread. For
 * an explore search it reads filter extras from the activity's intent, settles currency and price
 * bounds, runs the search for one page, caches returned vintages in one database transaction,
 * tracks analytics and posts rendering through ExploreUiRunnable, with sticky FacetsEvent posts
 * bracketing the load. For a club lookup it fetches the club list synchronously and posts either
 * the matching club or an error callback to IxdaTixHelper's main handler.
 */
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
     * Selects the job: the page constructor sets 0, the club constructor sets 1, and any non-zero
     * value takes the club lookup.
     */
    public final int kind;
    /**
     * Page index for the explore search, club id for the lookup.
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
                // Sticky placeholder with null facets and false, replaced by the final post with
                // the activity's facets and true; an early return after the search leaves this
                // placeholder in place.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FacetsEvent(null, false));
                Bundle extras = activity.getIntent().getExtras();
                // Each filter stays null when its extra is absent, so the search receives only
                // filters the caller supplied; vcOnly alone defaults to false.
                List styles = null;
                List types = null;
                List typeIds = null;
                List countries = null;
                List grapes = null;
                List foods = null;
                List regions = null;
                List bottleSizeIds = null;
                Float minRating = null;
                List wineYears = null;
                Boolean wsa = null;
                Integer wsaYear = null;
                Boolean natural = null;
                Float priceMin = null;
                Float priceMax = null;
                Currency currency = null;
                Boolean vcOnly = false;
                if (extras.containsKey("styles")) {
                    styles = (List) extras.getSerializable("styles");
                }
                // WineType values are passed on as their number() values. A missing or null
                // "types" extra leaves typeIds null.
                if (extras.containsKey("types") && (types = (List) extras.getSerializable("types")) != null) {
                    ArrayList typeNumbers = new ArrayList(types.size());
                    Iterator it = types.iterator();
                    while (it.hasNext()) {
                        typeNumbers.add(Integer.valueOf(((WineType) it.next()).number()));
                    }
                    typeIds = typeNumbers;
                }
                if (extras.containsKey("countries")) {
                    countries = (List) extras.getSerializable("countries");
                }
                if (extras.containsKey("grapes")) {
                    grapes = (List) extras.getSerializable("grapes");
                }
                if (extras.containsKey("foods")) {
                    foods = (List) extras.getSerializable("foods");
                }
                if (extras.containsKey("regions")) {
                    regions = (List) extras.getSerializable("regions");
                }
                if (extras.containsKey("bottle_size_ids")) {
                    bottleSizeIds = (List) extras.getSerializable("bottle_size_ids");
                }
                if (extras.containsKey("min_rating")) {
                    minRating = Float.valueOf(extras.getFloat("min_rating", 0.0f));
                }
                if (extras.containsKey("wine_years")) {
                    wineYears = (List) extras.getSerializable("wine_years");
                }
                if (extras.containsKey("wsa")) {
                    wsa = (Boolean) extras.getSerializable("wsa");
                }
                if (extras.containsKey("wsa_year")) {
                    wsaYear = (Integer) extras.getSerializable("wsa_year");
                }
                if (extras.containsKey("natural")) {
                    natural = (Boolean) extras.getSerializable("natural");
                }
                if (extras.containsKey("price_min")) {
                    priceMin = Float.valueOf(extras.getFloat("price_min", 0.0f));
                }
                if (extras.containsKey("price_max")) {
                    // Absence is checked first, so the Float.MAX_VALUE default applies only if the
                    // key exists without a float value; an absent price bound stays null rather
                    // than taking a default.
                    priceMax = Float.valueOf(extras.getFloat("price_max", Float.MAX_VALUE));
                }
                if (extras.containsKey("currency")) {
                    currency = (Currency) extras.getSerializable("currency");
                }
                if (extras.containsKey("vc_only")) {
                    vcOnly = Boolean.valueOf(extras.getBoolean("vc_only", false));
                }
                if (extras.containsKey("recent_history_currency")) {
                    Currency recentCurrency = (Currency) extras.getSerializable("recent_history_currency");
                    // The recent-history currency wins only when both codes are present, non-empty
                    // and different; for example EUR with a recent USD becomes USD, while a null
                    // currency stays null and is defaulted below.
                    if (currency == null || TextUtils.isEmpty(currency.getCurrencyCode()) || TextUtils.isEmpty(recentCurrency.getCurrencyCode()) || recentCurrency.getCurrencyCode().equals(currency.getCurrencyCode())) {
                        recentCurrency = currency;
                    }
                    currency = recentCurrency;
                }
                // Read before currency defaulting; either branch below may use or update this
                // stored range.
                PriceRange priceRange = PriceRangeStore.getPriceRange(false);
                if (currency == null) {
                    // Applied after the recent-history step, so a search with neither currency
                    // extra uses CurrencyDefaults.
                    currency = CurrencyDefaults.get();
                }
                // Outside merchant mode a missing bound on either side triggers the fallback; in
                // merchant mode only both bounds missing does, so a merchant search with just a
                // minimum of 10 takes the else branch instead.
                if ((priceMin == null || priceMax == null) && (!activity.merchantMode || (priceMin == null && priceMax == null))) {
                    // No explicit price filter: fall back to the stored price range
                    if (priceRange != null && priceRange.price_range != null) {
                        priceMin = Float.valueOf(priceRange.price_range.minimum);
                        priceMax = Float.valueOf(priceRange.price_range.maximum);
                        // Writing the bounds back into the intent means later runs on this intent
                        // find explicit price_min and price_max extras and skip this fallback; the
                        // search fragment receives the same values.
                        activity.getIntent().putExtra("price_min", priceMin);
                        activity.getIntent().putExtra("price_max", priceMax);
                        activity.searchFragment.minPrice = priceMin;
                        activity.searchFragment.maxPrice = priceMax;
                        activity.runOnUiThread(new androidx.activity.b_2(activity, 9));
                    }
                } else if (priceRange != null && priceRange.price_range != null) {
                    // Bounds are rounded and saved as JSON under PREF_KEY_USER_PRICE_RANGE with
                    // the currency code; a missing side, possible only in merchant mode, keeps the
                    // stored value, so a minimum of 12.6 with no maximum stores 13 and the old
                    // maximum.
                    priceRange.currency = currency.getCurrencyCode();
                    priceRange.price_range.minimum = priceMin != null ? Math.round(priceMin.floatValue()) : priceRange.price_range.minimum;
                    priceRange.price_range.maximum = priceMax != null ? Math.round(priceMax.floatValue()) : priceRange.price_range.maximum;
                    CoreApplication.instance.getPreferences().edit().putString("PREF_KEY_USER_PRICE_RANGE", new Gson().toJson(priceRange,
                                                                                                                            PriceRange.class)).apply();
                }
                // Precedence rises down the chain: vc_only, then a merchant_type extra equal to
                // vc's string form, and merchant mode last, which always forces xdo.
                PriceAvailabilityType priceAvailabilityType = Boolean.TRUE.equals(vcOnly) ? PriceAvailabilityType.vc : null;
                if (extras.containsKey("merchant_type") && PriceAvailabilityType.vc.toString().equals(extras.getString("merchant_type", null))) {
                    priceAvailabilityType = PriceAvailabilityType.vc;
                }
                if (activity.merchantMode) {
                    priceAvailabilityType = PriceAvailabilityType.xdo;
                }
                // These stay null when the response has no usable market, and ExploreUiRunnable
                // receives them as null.
                List foundVintages = null;
                prices.PriceMap<PriceAvailabilityResponse.Price> pricesHolder = null;
                MarketBackend market = null;
                // Assigned only after a successful response; every path that skips the assignment
                // returns before it is used.
                ArrayList storedVintages;
                try {
                    PairF acidity = null;
                    PairF fizziness = null;
                    PairF intensity = null;
                    PairF sweetness = null;
                    PairF tannin = null;
                    // Taste ranges come only from a we_search extra; without it all five stay
                    // null.
                    if (extras.containsKey("we_search")) {
                        WineExplorerSearch wineExplorerSearch = (WineExplorerSearch) extras.getSerializable("we_search");
                        acidity = wineExplorerSearch.getAcidity();
                        fizziness = wineExplorerSearch.getFizziness();
                        intensity = wineExplorerSearch.getIntensity();
                        sweetness = wineExplorerSearch.getSweetness();
                        tannin = wineExplorerSearch.getTannin();
                    }
                    // A fresh SearchFilters is stored on the activity on every run, replacing the
                    // previous page's filters.
                    activity.searchFilters = new SearchFilters();
                    SearchFilters searchFilters = activity.searchFilters;
                    Long l = activity.vintageId;
                    // Activity-level ids become one-element lists; null ids leave the filter
                    // unset.
                    searchFilters.vintageIds = l != null ? Collections.singletonList(l) : null;
                    Long countryId = activity.countryId;
                    searchFilters.countryIds = countryId != null ? Collections.singletonList(countryId) : null;
                    // A merchant's results (the storefront, a merchant filter) are that merchant's wines.
                    Long merchantId = activity.searchFragment.merchantId;
                    searchFilters.merchantIds = merchantId != null ? Collections.singletonList(merchantId) : null;
                    searchFilters.minRating = minRating;
                    searchFilters.minPrice = priceMin;
                    searchFilters.maxPrice = priceMax;
                    searchFilters.currency = currency;
                    activity.prefs.getString("pref_key_state", null);
                    searchFilters.acidity = acidity;
                    searchFilters.fizziness = fizziness;
                    searchFilters.intensity = intensity;
                    searchFilters.sweetness = sweetness;
                    searchFilters.tannin = tannin;
                    // Merchant mode sends 0 instead of the app's vintage year.
                    searchFilters.vintageYear = activity.merchantMode ? 0 : CoreApplication.getVintageYear().intValue();
                    searchFilters.availabilityType = priceAvailabilityType;
                    searchFilters.query = activity.searchQuery;
                    searchFilters.vcOnly = vcOnly;
                    // Pages hold 50 results each
                    retrofit2.Response search = ExploreSearchService.search(activity.apiService, (int) page * 50, 50, searchFilters, styles, regions, typeIds, countries, grapes, foods, wineYears, wsa, wsaYear, natural, bottleSizeIds, activity.searchFragment.sortData);
                    // A finishing activity or failed response ends the run without updating
                    // counts, facets or the UI.
                    if (activity.isFinishing() || !search.isSuccessful()) {
                        return;
                    }
                    storedVintages = new ArrayList();
                    ExploreResult exploreResult = (ExploreResult) search.body();
                    market = exploreResult != null ? exploreResult.market : null;
                    // Results are converted only when the body carries a market with a currency;
                    // otherwise market and foundVintages are null, yet counts and facets below
                    // still update.
                    if (exploreResult == null || !((market == null || market.currency == null) ? false : true)) {
                        market = null;
                        foundVintages = null;
                    } else {
                        WineResultsUtil.ResultsBundle results = WineResultsUtil.toResults(exploreResult, activity.vintageId == null);
                        foundVintages = results.items;
                        pricesHolder = results.prices;
                    }
                    // records_matched is the server's total; excluded results are subtracted from
                    // it later.
                    if (exploreResult != null) {
                        activity.resultCount = exploreResult.records_matched;
                        activity.facets = exploreResult.facets;
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultCountEvent(activity.resultCount));
                    }
                    // Carries the newest facets, or the previous ones if the body was null.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FacetsEvent(activity.facets, true));
                } catch (Exception e) {
                    Log.e("ExploreResultsActivity", "Exception: " + e);
                    xb.e_2.a().c(e);
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FacetsEvent(activity.facets, true));
                    return;
                }
                HashMap keywordsMap = null;
                // The keyword map exists only when tags or keywords are shown, which gates
                // collection in the loop.
                if (activity.showTasteKeywords || activity.showFlavorTags) {
                    keywordsMap = new HashMap();
                }
                // Every result is saved and reloaded inside one transaction; it is marked
                // successful only if the whole loop completes, and endTransaction runs either way.
                if (foundVintages != null && !foundVintages.isEmpty()) {
                    AppHolder.beginTransaction();
                    try {
                        Iterator it = foundVintages.iterator();
                        while (it.hasNext()) {
                            VintageBackend vintageBackend = (VintageBackend) it.next();
                            SearchResultMapper.saveVintage(vintageBackend, false);
                            // A result whose id equals the excluded_wine_id extra is still saved
                            // but is left out of the list, and resultCount drops by one to match.
                            if (!activity.getIntent().hasExtra("excluded_wine_id") || activity.getIntent().getLongExtra("excluded_wine_id", 0L) != vintageBackend.getId()) {
                                Vintage load = AppHolder.getVintageDao().load(vintageBackend.getId());
                                // storedVintages keeps the server's order minus the excluded
                                // result.
                                storedVintages.add(load);
                                // Only results with taste data and a non-empty top-five keyword
                                // list get a map entry, keyed by the loaded vintage id.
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
                // Properties alternate name and value, in the order the track call receives them.
                ArrayList trackedProperties = new ArrayList();
                trackedProperties.add("Number of results");
                trackedProperties.add(Integer.valueOf(activity.resultCount));
                trackedProperties.add("Main filter");
                trackedProperties.add(Boolean.valueOf(extras.containsKey("main_filter")));
                if (activity.merchantMode) {
                    trackedProperties.add("Source");
                    trackedProperties.add("Merchant Storefront");
                }
                activity.analytics.track(Analytics.AnalyticsEvent.EXPLORER_SEARCH_RESULTS_SCREEN_SHOW, (Serializable[]) trackedProperties.toArray(new Serializable[trackedProperties.size()]));
                // Receives the count after exclusions.
                activity.resultsView.setDto(activity.resultCount);
                // The activity is checked again because it may have begun finishing during the
                // database work.
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(new ExploreUiRunnable(activity, market, keywordsMap, storedVintages, pricesHolder, page));
                }
                return;
            }
            default: {
                // Fetches every club for IxdaTixHelper.acquisitionSource and posts the first one whose id
                // matches to the main handler.
                long clubId = this.value;
                // Typed as IxdaTixHelper's listener for the success post and cast to the manage
                // activity's callback on failure.
                IxdaTixHelper.SubscriptionListener listener = (IxdaTixHelper.SubscriptionListener) this.target;
                try {
                    LocaleUtils.getInstance();
                    // Executed synchronously, so the thread waits for the full club list.
                    retrofit2.Response response = LocaleUtils.getApi().getWineClubs(LocaleUtils.getLanguage(), IxdaTixHelper.acquisitionSource).execute();
                    if (response.isSuccessful()) {
                        List clubs = (List) response.body();
                        if (clubs != null && !clubs.isEmpty()) {
                            Iterator iterator = clubs.iterator();
                            while (iterator.hasNext()) {
                                IxdaTix club = (IxdaTix) iterator.next();
                                // Only the first club with a matching id is used, and returning
                                // here skips the error path.
                                if (club.id == clubId) {
                                    IxdaTixSubscriptionInfo info = IxdaTixHelper.getSubscriptionInfo(club);
                                    IxdaTixHelper.mainHandler.post(new androidx.emoji2.text.g_2(5, listener, club, info));
                                    return;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // Only IOException is caught here; other exceptions leave run without any
                    // callback.
                    Log.e("z", "IOException", e);
                }
                // Club not found or request failed
                new com.soltator.restmanager.jsonModels.Error();
                // Reached after a failed response, an empty or null list, no matching id, or an
                // IOException.
                final IxdaTixManageActivity.SubscriptionCallback callback = (IxdaTixManageActivity.SubscriptionCallback) listener;
                Log.e("IxdaTixSubscriptionManagementActivity", "onError get subscription");
                // Finishing the activity and hiding progress both happen on the main handler's
                // thread.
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
     * The callback is cast to IxdaTixHelper's listener type in run, so it has to implement that
     * type as well.
     */
    public ExploreResultsRunnable(long clubId, IxdaTixManageActivity.SubscriptionCallback callback) {
        this.kind = 1;
        this.value = clubId;
        this.target = callback;
    }

    /**
     * Explore mode; j is the zero-based page index multiplied by 50 for the offset.
     */
    public ExploreResultsRunnable(ExploreResultsActivity exploreResultsActivity, long j) {
        this.kind = 0;
        this.target = exploreResultsActivity;
        this.value = j;
    }
}
