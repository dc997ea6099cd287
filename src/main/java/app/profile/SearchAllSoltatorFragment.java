/*
 * Runs wine searches as the user types and shows the results in a RecyclerView. Without a
 * merchant, a lazily built WineSearchLoader pages the query; typing triggers a task posted on a
 * private HandlerThread. With a merchant, a single Retrofit explore call restricted to that
 * merchant is used instead. Both paths end in applyResults, which picks the empty state or fills
 * or updates SearchResultsAdapter2. Grape, style and country lookups come back as EventBus events,
 * received only between onStart and onStop. The host activity must implement SearchHost, and
 * onAttach must run first because it sets the API, preferences and loader.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lapism.searchview.SearchView;
import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.CountryDao;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.GrapeDao;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.Region;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.WineSearchHistory;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.databasemanager.models.WineStyleDao;
import com.soltator.databasemanager.models.WineType;
import com.soltator.jsonModels.SignalInput;
import com.soltator.jsonModels.SignalType;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;
import com.soltator.restmanager.jsonModels.PriceAvailabilityResponse;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.retrofit.SoltatorGoRestInterface;
import com.soltator.views.PagingScrollHelper;
import com.soltator.workers.SendSignalWorker;

import app.search.LearnMoreTarget;
import app.search.SearchPlaceholderAdapter;
import app.search.SearchResultsAdapter2;
import app.callbacks.CallbackDispatcher2;
import app.callbacks.CallbackDispatcher3;
import app.clicks.ClickDispatcher;
import app.camera.DispatchingClickListener;
import app.dispatch2.SwitchRunnable2;
import app.ui.listeners.ActionClickListener;
import app.orders.ui.FeatureFlag;
import app.orders.ui.Localizer;
import app.orders.ui.PriceFilterDialog;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import app.orders.ui.AppConfig;
import analytics.Analytics;
import database.AppHolder;
import errors.SearchError;
import events.GrapeStyleLookupEvent;
import events.SearchNoResultsEvent;
import flags.FeatureFlags;
import logging.ErrorLogger;
import network.NetworkUtils;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import prices.PriceMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.categories.SearchCategory;
import searchlist.SearchListItem;
import searchloading.SearchLoader;
import searchparams.SearchParams;
import searchresults.SearchResultsView;
import winesearch.SearchResultWrapper;
import winesearch.WineSearchLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import soltator.web.app.R;

/**
 * Receives paging callbacks from PagingScrollHelper, and result and listener callbacks from the
 * adapter and view contracts it implements.
 */
public class SearchAllSoltatorFragment extends Fragment implements PagingScrollHelper.Callbacks, SearchResultsView, SearchResultsAdapter2.SearchResultsListener {

    /**
     * Offset 0 marks the first page. Comparisons against it decide when results are cleared and
     * when the first-page progress UI is shown.
     */
    public static final int START_OFFSET = 0;

    public List<WineType> wineTypes;
    public List<WineStyle> wineStyles;
    public List<Grape> grapes;
    public List<Country> countries;
    public List<Region> regions;
    public RecyclerView recyclerView;
    public String query;
    public TextView errorText;
    public TextView retryText;
    public SearchResultsAdapter2 adapter;
    /**
     * The offset last requested. loadNextPage ignores a repeated non-zero offset equal to this
     * one, so a scroll event firing twice does not load the same page twice.
     */
    public long offset;
    public Merchant merchant;
    public Grape grape;
    public WineStyle wineStyle;
    public Country country;
    public Region region;
    public RelativeLayout topLayout;
    public RelativeLayout noResultWrapper;
    public TextView noResultsText;
    public ProgressBar progressBar;
    public TextView merchantNameView;
    public PagingScrollHelper pagingHelper;
    public boolean historySaved;
    public SearchHost host;
    public ViewGroup offlineScreen;
    public Localizer settings;
    public SearchCategory searchCategory;
    /**
     * searchThread and searchHandler are created together by setSearchThreadRunning(true) and
     * released together when it is called with false.
     */
    public HandlerThread searchThread;
    public Handler searchHandler;
    /**
     * Must hold the name of a SearchResultsAdapter2.PresentationType constant, because
     * applyResults passes it to valueOf, which throws IllegalArgumentException for any other
     * string.
     */
    public String presentationType;
    public SharedPreferences preferences;
    public Analytics viewTracker;
    /**
     * The merchant request in flight. While it is non-null, loadNextPage starts no further
     * merchant request. It is cleared on response or failure and cancelled in onDestroy.
     */
    public Call<ExploreResult> activeCall = null;
    public String lastQuery = "";
    public SearchLoader searchLoader;
    public WineSearchLoader searchCoordinator;
    /**
     * Set once startSearch has asked searchLoader for a lookup. The lookup and no-results event
     * handlers clear it so a later startSearch can ask again.
     */
    public boolean loadRequested;
    /**
     * A copy of query that the coordinator, the search history and analytics read.
     * onQueryTextChange sets both fields together under the fragment lock.
     */
    public String queryText;
    public boolean pendingFirstPage;
    public SoltatorGoRestInterface api;
    /**
     * The five typed result lists are read by hasResults and handed to adapter.update for
     * non-basic categories.
     */
    public ArrayList wineResults;
    public ArrayList styleResults;
    public ArrayList grapeResults;
    public ArrayList countryResults;
    public ArrayList regionResults;
    /**
     * Makes startSearch take its loading branch whatever the query and selection are. loadNextPage
     * clears it again.
     */
    public boolean forceReload;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments searchCategory stays null, which differs from every SearchCategory, so
        // all non-basic branches apply.
        if (getArguments() != null) {
            this.searchCategory = (SearchCategory)getArguments().getSerializable("keyConfigSearchCategory");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merchant_change_winerecyclerview, container, false);
        // Reads the merchant from the host assigned in onAttach. A null merchant means a search
        // over everything.
        this.merchant = this.host.getMerchant();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.listviewWineListActivity);
        TextView noWineFoundTextView = (TextView) view.findViewById(R.id.no_wine_found_TextView);
        this.merchantNameView = (TextView) view.findViewById(R.id.no_wine_found_merchant_TextView);
        this.noResultsText = (TextView) view.findViewById(R.id.no_wine_match_TextView);
        this.progressBar = (ProgressBar) view.findViewById(R.id.list_loadingProgress);
        this.offlineScreen = (ViewGroup) view.findViewById(R.id.rlOfflineScreen);
        this.errorText = (TextView) this.offlineScreen.findViewById(R.id.txtErrorMessage);
        this.retryText = (TextView) this.offlineScreen.findViewById(R.id.txtTryAgain);
        TextView tryNewSearchTextView = (TextView) view.findViewById(R.id.try_new_serach_TextView);
        TextView searchAllOfSoltatorTextView = (TextView) view.findViewById(R.id.search_all_of_soltator_TextView);
        this.noResultWrapper = (RelativeLayout) view.findViewById(R.id.no_result_wrapper);
        this.topLayout = (RelativeLayout) view.findViewById(R.id.rl_top);
        // Ten items per page. The scroll listener drives the loadNextPage override in this
        // fragment.
        this.pagingHelper = new PagingScrollHelper(this, null);
        this.pagingHelper.setPageSize(10);
        this.recyclerView.addOnScrollListener(this.pagingHelper);
        this.offlineScreen.setVisibility(View.GONE);
        // Without a merchant, the merchant name and the link to search all of the catalogue are
        // hidden, and a generic no-wines message is used.
        if (this.merchant == null) {
            noWineFoundTextView.setText(R.string.no_wines_found);
            this.merchantNameView.setVisibility(View.GONE);
            searchAllOfSoltatorTextView.setVisibility(View.GONE);
        }
        view.findViewById(R.id.btnRetry).setOnClickListener(new ActionClickListener(this, 7));
        this.topLayout.setBackgroundColor(ContextCompat.getColor(this.getActivity(), android.R.color.transparent));
        searchAllOfSoltatorTextView.setOnClickListener(new ClickDispatcher(this, 4));
        tryNewSearchTextView.setOnClickListener(new DispatchingClickListener(this, 15));
        AppConfig appConfig = AppConfig.getInstance();
        FeatureFlag worthTastingAgain = FeatureFlag.worth_tasting_again;
        // When remote config sets default_price_view to "price_view" (any letter case), FULL
        // presentation is forced and saved, so the basic-category path of applyResults reads it
        // back from preferences.
        if ("price_view".equalsIgnoreCase(appConfig.getStringValue("default_price_view"))) {
            this.presentationType = "FULL";
            this.preferences.edit().putString("presentation_type", this.presentationType).apply();
        }
        return view;
    }


    public static void showList(SearchAllSoltatorFragment fragment) {
        setViewVisibility(View.GONE, fragment.noResultWrapper);
        setViewVisibility(View.VISIBLE, fragment.recyclerView);
    }


    /**
     * Picks one of three paths. Non-blank query with a merchant, or with no grape, style or
     * country selected, or forceReload: first-page search. Blank query with nothing selected:
     * placeholder adapter. Otherwise: a one-time lookup for the selection. Example: query
     * "merlot", no merchant, nothing selected, so offset resets and loadNextPage(0) runs. query
     * must be non-null because it is trimmed.
     */
    public static void startSearch(SearchAllSoltatorFragment fragment) {
        if ((!TextUtils.isEmpty(fragment.query.trim()) && (fragment.merchant != null || fragment.wineStyle == null && fragment.grape == null && fragment.country == null)) || fragment.forceReload) {
            fragment.offset = START_OFFSET;
            fragment.pagingHelper.reset();
            fragment.loadNextPage(fragment.offset);
        } else if (fragment.grape == null && fragment.wineStyle == null && fragment.country == null) {
            RecyclerView recyclerView = fragment.recyclerView;
            CallbackDispatcher3 callback = new CallbackDispatcher3(fragment, 14);
            recyclerView.setAdapter(new SearchPlaceholderAdapter(callback));
        } else {
            fragment.host.hideLoading();
            setViewVisibility(View.GONE, fragment.recyclerView);
            setViewVisibility(View.GONE, fragment.offlineScreen);
            setLayoutState(fragment.topLayout, 4);
            setViewVisibility(View.VISIBLE, fragment.progressBar);
            // In partial-exact mode, earlier results are cleared before the lookup result arrives.
            if (fragment.searchCategory == SearchCategory.SEARCH_SUGGESTIONS_PARTIAL_EXACT && fragment.hasResults()) {
                fragment.offset = START_OFFSET;
                fragment.pagingHelper.reset();
                fragment.resetResults(fragment.offset);
            }

            if (!fragment.loadRequested) {
                if (fragment.merchant != null) {
                    long merchantId = fragment.merchant.getId();
                    Class className = fragment.getClass();
                    // Merchant lookups apply only one filter, grape first, then style, then
                    // country, and ask for the first five wines across everything.
                    SearchParams searchParams = new SearchParams((Grape) null, (WineStyle) null, (Country) null, (Long) merchantId, className);

                    if (fragment.grape != null) {
                        List grapeIds = Collections.singletonList(fragment.grape.getId().longValue());
                        searchParams.grapeIds.clear();
                        searchParams.grapeIds.addAll(grapeIds);
                    } else if (fragment.wineStyle != null) {
                        List styleIds = Collections.singletonList(fragment.wineStyle.getId().longValue());
                        searchParams.styleIds.clear();
                        searchParams.styleIds.addAll(styleIds);
                    } else if (fragment.country != null) {
                        String countryId = fragment.country.getCode();
                        searchParams.countryCodes.clear();
                        searchParams.countryCodes.add(countryId);
                    }

                    searchParams.offset = 0;
                    searchParams.limit = 5;
                    searchParams.searchAll = 1;
                    searchParams.fromCache = false;
                    searchParams.showFilters = false;

                    fragment.searchLoader.load(searchParams);
                } else {
                    SearchLoader searchLoader = fragment.searchLoader;
                    // The same precedence is kept for non-merchant lookups by passing null for
                    // every filter below the first one present. Example: grape and country both
                    // set gives grape only.
                    WineStyle wineStyle = fragment.grape != null ? null : fragment.wineStyle;
                    Country country = fragment.grape == null && fragment.wineStyle == null ? fragment.country : null;
                    Class className = fragment.getClass();
                    searchLoader.load(new SearchParams(fragment.grape, wineStyle, country, className));
                }

                // Blocks repeat lookups until GrapeStyleLookupEvent or SearchNoResultsEvent clears
                // the flag.
                fragment.loadRequested = true;
            }
        }
    }


    public static void clearSearch(SearchAllSoltatorFragment fragment) {
        SearchView view = fragment.host.getSearchView();
        view.setText("");
        setViewVisibility(View.GONE, fragment.noResultWrapper);
        setViewVisibility(View.GONE, fragment.recyclerView);
        view.a();
    }


    /**
     * Logs the failure, then shows the offline screen. The wording depends on
     * NetworkUtils.isOnline: connectivity-problem strings when online, no-internet strings when
     * offline. The coordinator also routes its SearchError here.
     */
    public static void showError(SearchAllSoltatorFragment fragment, Throwable error) {
        ErrorLogger.getInstance().logError("error", error.getMessage());
        ErrorLogger.getInstance().logException(error);
        setViewVisibility(View.GONE, fragment.progressBar);
        setLayoutState(fragment.topLayout, 3);
        View v = fragment.offlineScreen;
        if (v != null) {
            v.setVisibility(View.VISIBLE);
            if (NetworkUtils.isOnline()) {
                fragment.errorText.setText((CharSequence)fragment.getResources().getString(R.string.networkconnectivity_title));
                fragment.retryText.setText((CharSequence)fragment.getResources().getString(R.string.networkconnectivity_desc));
            } else {
                fragment.errorText.setText((CharSequence)fragment.getResources().getString(R.string.no_internet_connection));
                fragment.retryText.setText((CharSequence)fragment.getResources().getString(R.string.try_again_when_you_are_online));
            }
        }
    }


    /**
     * Sets four child views of container (list, no-result wrapper, offline screen, progress) from
     * FeatureFlags.isFlagSet with indices 1 to 4 against the given state. Callers pass 1 when
     * showing results, 2 for no results, 3 for errors and 4 while loading. A null container is
     * ignored.
     */
    public static void setLayoutState(RelativeLayout container, int flags) {
        if (container != null) {
            int flag = 1;
            int visibility = FeatureFlags.isFlagSet(flag, flags) ? View.VISIBLE : View.GONE;
            container.findViewById(R.id.listviewWineListActivity).setVisibility(visibility);
            flag = 2;
            visibility = FeatureFlags.isFlagSet(flag, flags) ? View.VISIBLE : View.GONE;
            container.findViewById(R.id.no_result_wrapper).setVisibility(visibility);
            flag = 3;
            visibility = FeatureFlags.isFlagSet(flag, flags) ? View.VISIBLE : View.GONE;
            container.findViewById(R.id.rlOfflineScreen).setVisibility(visibility);
            flag = 4;
            visibility = FeatureFlags.isFlagSet(flag, flags) ? View.VISIBLE : View.GONE;
            container.findViewById(R.id.progress).setVisibility(visibility);
        }
    }


    /**
     * Null-tolerant, so callers can pass views that were never inflated or whose lookup returned
     * null.
     */
    private static void setViewVisibility(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }


    /**
     * Reports the suggestion type in this order: grape, then wine_style, then region. It falls
     * back to "wine_country" when all three are null.
     */
    public static void sendSuggestionShowEvent(Grape grape, WineStyle wineStyle, Region region) {
        Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.SEARCH_SUGGESTION_SHOW;
        String eventTitle = "suggestion_type";
        String grape_type = "wine_country";
        if (grape != null) {
            grape_type = "grape";
        } else if (wineStyle != null) {
            grape_type = "wine_style";
        } else if (region != null) {
            grape_type = "region";
        }
        Analytics.getInstance().track(analyticsEvent, eventTitle, grape_type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The API, preferences, tracker and loader are set here, before onCreateView and the
        // search callbacks need them.
        this.api = locale.LocaleUtils.getApi();
        this.preferences = CoreApplication.instance.getPreferences();
        this.viewTracker = Analytics.getInstance();
        this.searchLoader = new SearchLoader();
        // A host that does not implement SearchHost is only logged, and host stays null.
        try {
            this.host = ((SearchHost)context);
        }
        catch (Exception e) {
            Log.e("SearchAllSoltatorFragment", "Exception", (Throwable)e);
        }
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the host the search UI is ready only after the activity has been created.
        this.host.onSearchReady();
    }


    /**
     * Acts only for the first page. It passes an empty list with fromApi false to applyResults, so
     * the adapter is emptied or the empty state appears, depending on whether hasResults was true.
     */
    public final void resetResults(long offset) {
        if (offset == START_OFFSET) {
            setViewVisibility(View.GONE, this.progressBar);
            setLayoutState(this.topLayout, (int)1);
            this.applyResults((List)new ArrayList(), (boolean)false);
        }
    }

    /**
     * Builds the coordinator once and reuses it. The method is synchronized so the search thread
     * and the main thread share one instance.
     */
    public final synchronized WineSearchLoader getSearchCoordinator() {
        if (this.searchCoordinator == null) {
            WineSearchLoader.SearchLoaderCallback callback = new WineSearchLoader.SearchLoaderCallback() {
                @Override
                public final void onError(SearchError error) {
                    SearchAllSoltatorFragment.showError(SearchAllSoltatorFragment.this, error);
                }

                @Override
                public final void onResults(long offset, String query, ArrayList payload) {
                    SearchAllSoltatorFragment fragment = SearchAllSoltatorFragment.this;
                    String queryText = fragment.queryText;
                    synchronized (fragment) {
                        ArrayList<SearchListItem> items = new ArrayList<>();
                        for (WineSearchLoader.SearchResultItem item : (ArrayList<WineSearchLoader.SearchResultItem>) payload) {
                            CallbackDispatcher2 listener = new CallbackDispatcher2(fragment, 23);
                            int kind = WineSearchLoader.resultKind;
                            SearchResultWrapper wrapper = new SearchResultWrapper(
                                    item,
                                    queryText,
                                    listener
                            );
                            items.add(wrapper);
                        }
                        fragment.applyResults(items, true);
                    }
                    if (fragment.searchCategory != SearchCategory.SEARCH_SUGGESTIONS_BASIC) {
                        fragment.host.hideLoading();
                    } else if (payload.size() > 0) {
                        fragment.host.showContent();
                    } else {
                        fragment.host.hideLoading();
                    }
                    // Collects the id of the vintage matching the query for each wine that has
                    // one, then fetches prices for those vintages. The callback also gets the
                    // offset and the payload.
                    ArrayList<Long> vintageIds = new ArrayList<>();
                    for (WineSearchLoader.SearchResultItem item : (ArrayList<WineSearchLoader.SearchResultItem>) payload) {
                        Vintage vintage = WineSearchLoader.findVintage(
                                fragment.queryText,
                                item.wine.vintages
                        );
                        if (vintage != null) {
                            vintageIds.add(vintage.getId());
                        }
                    }
                    WineResultsUtil.fetchVintages(vintageIds, new PriceAvailabilityCallback2(offset, fragment, payload));
                    // The first page has now arrived, so pendingFirstPage is cleared.
                    if (offset == 0L) {
                        fragment.pendingFirstPage = false;
                    }
                    View progress = fragment.progressBar;
                    if (progress != null) {
                        progress.setVisibility(8);
                    }
                }
                @Override
                public final boolean isFinishing() {
                    return SearchAllSoltatorFragment.this.getActivity() == null || SearchAllSoltatorFragment.this.getActivity().isFinishing();
                }
            };

            this.searchCoordinator = new WineSearchLoader(callback);
        }
        return this.searchCoordinator;
    }


    /**
     * The basic category always reports false. Other categories report true when any of the grape,
     * wine, style, country or region lists holds an item.
     */
    public final boolean hasResults() {
        SearchCategory searchCategory = this.searchCategory;
        ArrayList results = this.grapeResults;
        if (searchCategory != SearchCategory.SEARCH_SUGGESTIONS_BASIC) {
            if ((results != null) && (!results.isEmpty())) return true;
            results = this.wineResults;
            if ((results != null) && (!results.isEmpty())) return true;
            results = this.styleResults;
            if ((results != null) && (!results.isEmpty())) return true;
            results = this.countryResults;
            if ((results != null) && (!results.isEmpty())) return true;
            results = this.regionResults;
            return (results != null) && (!results.isEmpty());
        }
        return false;
    }


    /**
     * Used for merchant searches and lookups with nothing to show. It fills in the merchant name
     * when one exists, sets the quoted-query message as HTML and records lastQuery.
     */
    public final void showNoResults() {
        this.host.hideLoading();
        setLayoutState(this.topLayout, (int)2);
        setViewVisibility(View.GONE, this.progressBar);
        setViewVisibility(View.GONE, this.recyclerView);
        setViewVisibility(View.VISIBLE, this.noResultWrapper);
        if (this.merchant != null && !TextUtils.isEmpty(this.merchant.getName())) {
            this.merchantNameView.setText((CharSequence)this.merchant.getName());
        }

        String query = this.query;
        String txt = android.support.v4.media.c_2.j(androidx.activity.result.d_2.m("<font color=#a8a5a3>",
                this.getResources().getString(R.string.we_did_not_find_any_wines_matching), "<br>\""), query, "\"</font>");
        TextView textView = this.noResultsText;
        if (textView != null) {
            textView.setText(Html.fromHtml((String)txt));
        }
        this.lastQuery = this.query;
    }

    /**
     * Synchronized with the loader callbacks so two result sets cannot interleave their view
     * changes. The empty state depends on the typed lists from hasResults as well as on the list
     * passed in.
     */
    public final synchronized void applyResults(List results, boolean fromApi) {
        boolean hadResultsBefore = this.hasResults();
        SearchCategory searchCategory = this.searchCategory;

        int size = results != null ? results.size() : 0;

        // Example: no earlier typed results and an empty list gives the empty state. If hasResults
        // is true, even an empty list goes through the adapter path.
        boolean emptyStateNeeded = !hadResultsBefore && (results == null || size <= 0 || this.recyclerView == null);
        if (emptyStateNeeded) {
            // An empty page after the first posts ScrollOrResetRunnable, so no no-results message
            // covers results already shown.
            if (this.offset > START_OFFSET) {
                recyclerView.post(new ScrollOrResetRunnable(this, 1));
            } else if (merchant != null) {
                showNoResults();
            } else {
                // Non-merchant empty searches are logged with zero results and the query length,
                // then the grey HTML message with the quoted query is shown.
                int queryLength2 = (query != null) ? query.length() : 0;
                host.logSearchQuery(0, queryLength2);

                setLayoutState(topLayout, 2);

                if (merchant != null) {
                    adapter.setMerchantId(merchant.getId());
                }

                setViewVisibility(View.GONE, progressBar);
                setViewVisibility(View.GONE, recyclerView);
                setViewVisibility(View.VISIBLE, noResultWrapper);
                String noResultsContent = "<font color=#a8a5a3>" + getResources().getString(R.string.we_did_not_find_any_wines_matching) + "<br>" + "\"" + query + "\"</font>";
                if (noResultsText != null) {
                    noResultsText.setText(Html.fromHtml(noResultsContent));
                }
            }
        } else {
            // Non-basic categories always use BASIC. The basic category uses the saved preference,
            // defaulting to BASIC.
            boolean basicCategory = searchCategory == SearchCategory.SEARCH_SUGGESTIONS_BASIC;

            if (!basicCategory) {
                host.hideLoading();
                presentationType = "BASIC";
            } else {
                host.showContent();
                presentationType = preferences.getString("presentation_type", null);
            }

            if (presentationType == null) {
                presentationType = "BASIC";
            }

            boolean isMerchantSearch = merchant != null;
            if (!isMerchantSearch && results != null) {
                int count = results.size();
                int queryLength = (query != null) ? query.length() : 0;
                host.logSearchQuery(count, queryLength);
            }


            setLayoutState(topLayout, 1);

            String currentQuery = query;
            // An adapter already attached to the list is updated in place; otherwise a new one is
            // built.
            boolean update = adapter != null && recyclerView.getAdapter() instanceof SearchResultsAdapter2;

            if (update) {
                // Turning off the suggestion state matters because loadNextPage returns early
                // while it is active for the same query.
                if (searchCategory == SearchCategory.SEARCH_SUGGESTIONS_PARTIAL_EXACT && adapter.suggestionState != null) {
                    adapter.suggestionState.active = false;
                }
                // The adapter's query is written under the adapter's lock. The results are then
                // posted to the UI queue with SwitchRunnable2.
                synchronized (adapter) {
                    adapter.query = currentQuery;
                }
                recyclerView.post(new SwitchRunnable2(5, this, currentQuery, results));
            } else {
                adapter = new SearchResultsAdapter2((AppCompatActivity) getActivity(), results, currentQuery,
                        SearchResultsAdapter2.PresentationType.valueOf(presentationType), this.merchant != null,
                        this, searchCategory, viewTracker);
                if (merchant != null) {
                    adapter.setMerchantId(merchant.getId());
                }
                recyclerView.setAdapter(adapter);

                // Non-basic categories also pass the five typed lists, so cards for them appear
                // next to the wine list.
                if (searchCategory != SearchCategory.SEARCH_SUGGESTIONS_BASIC && adapter != null) {
                    adapter.update(false, query, wineResults, styleResults, grapeResults, countryResults, regionResults);
                }

            }

            Analytics.AnalyticsEvent appLaunchEvent = Analytics.AnalyticsEvent.APP_LAUNCH;
            sendSuggestionShowEvent(grape, wineStyle, region);

            View filterView = null;
            // Picks the filter icon by the enum ordinal: 1 gives the tertiary icon, 2 the
            // secondary icon, anything else the primary icon. Reordering PresentationType changes
            // this mapping.
            switch (SearchResultsAdapter2.PresentationType.valueOf(presentationType).ordinal()) {
                case 1:
                    filterView = host.getTertiaryIcon();
                    break;
                case 2:
                    filterView = host.getSecondaryIcon();
                    break;
                default:
                    filterView = host.getPrimaryIcon();
                    break;
            }

            host.setFilterVisible((ImageView) filterView, false);
            setViewVisibility(View.VISIBLE, recyclerView);
            setViewVisibility(View.GONE, noResultWrapper);
            setViewVisibility(View.GONE, progressBar);
        }

        // Search analytics are sent only for non-merchant searches, with the count of the list
        // passed in.
        if (merchant == null) {
            sendSearchEvent(results != null ? results.size() : 0);
        }

        // The basic category always reports the added count to the paging helper. Other categories
        // report it only for API results, so the empty list from resetResults (fromApi false) does
        // not count. Example: 10 API items gives setAdded(10).
        if (searchCategory != SearchCategory.SEARCH_SUGGESTIONS_BASIC) {
            if (fromApi) {
                int list = results != null ? results.size() : 0;
                pagingHelper.setAdded(list);
            }
        } else {
            int list = results != null ? results.size() : 0;
            pagingHelper.setAdded(list);
        }
    }


    /**
     * Shows a grape, style or country card after a lookup and always reveals the list.
     */
    public final void showLookupResults(Country country, Grape grape, WineStyle wineStyle, GrapeDeepdive deepdive, List vintages) {
        setViewVisibility(View.GONE, this.offlineScreen);
        setLayoutState(this.topLayout, 1);
        if (this.searchCategory == SearchCategory.SEARCH_SUGGESTIONS_PARTIAL_EXACT) {
            // If no adapter exists, resetResults may create one. The card is posted as a
            // BackgroundTask only if an adapter exists afterwards.
            if (this.adapter == null) {
                this.resetResults( 0L);
            }
            if (this.adapter != null) {
                RecyclerView recyclerView = this.recyclerView;
                Runnable runnable = new BackgroundTask(this, country, grape, deepdive, wineStyle, vintages, 0);
                recyclerView.post(runnable);
            }
        } else {
            // Outside partial-exact mode, the list is replaced by a LearnMoreTarget built from the
            // lookup data, the merchant and the query.
            LearnMoreTarget learnMoreAdapter = new LearnMoreTarget((AppCompatActivity)this.getActivity(), this.getActivity().getSupportFragmentManager(), vintages, grape, wineStyle, country, this.merchant, deepdive, this.query);
            this.recyclerView.setAdapter((RecyclerView.Adapter)learnMoreAdapter);
        }
        // Only grape and style lookups send a signal; country lookups send none.
        if (grape != null) {
            SendSignalWorker.send(new SignalInput(SignalType.Name.UWP_GRAPE_LOOKUP, grape.getId()));
        } else if (wineStyle != null) {
            SendSignalWorker.send(new SignalInput(SignalType.Name.UWP_STYLE_LOOKUP, wineStyle.getId()));
        }
        Analytics.AnalyticsEvent appLaunchEvent = Analytics.AnalyticsEvent.APP_LAUNCH;
        sendSuggestionShowEvent(grape, wineStyle, this.region);
    }


    /**
     * Calling it again in the same state does nothing. Stopping removes queued tasks before
     * quitSafely, so no posted search runs after pause.
     */
    public final void setSearchThreadRunning(boolean running) {
        if (running) {
            if (this.searchHandler == null) {
                this.searchThread = new HandlerThread("SearchThread");
                this.searchThread.start();
                this.searchHandler = new Handler(this.searchThread.getLooper());
            }
        } else if (this.searchHandler != null) {
            this.searchHandler.removeCallbacksAndMessages(null);
            this.searchThread.quitSafely();
            this.searchThread = null;
            this.searchHandler = null;
        }
    }


    public final void sendSearchEvent(int n) {
        Analytics analyticsWriter = Analytics.getInstance();
        Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.SEARCH_BUTTON_SEARCH;
        String resultCountKey = "Number of results";
        String currentViewKey = "Current view";
        String searchQueryKey = "Search query";
        // Sends the result count together with the current presentation type and query text.
        analyticsWriter.track(analyticsEvent, resultCountKey, n, currentViewKey, this.presentationType, searchQueryKey, this.queryText);
    }


    /**
     * Non-basic categories act only once the query text has at least three characters: with
     * results the list is reset (only at offset 0), otherwise the no-results view appears.
     * Example: "ab" does nothing. The basic category shows the no-internet screen.
     */
    public final void showOfflineOrRetry() {
        SearchCategory searchCategory = this.searchCategory;
        if (searchCategory != SearchCategory.SEARCH_SUGGESTIONS_BASIC) {
            String qText = this.queryText;
            if (!TextUtils.isEmpty((CharSequence)qText)) {
                String text = this.queryText;
                int length = text.length();
                if (length >= 3) {
                    if (this.hasResults()) {
                        long l = this.offset;
                        this.resetResults(l);
                    } else {
                        this.showNoResults();
                    }
                }
            }
        } else {
            RelativeLayout relativeLayout = this.topLayout;
            setLayoutState(relativeLayout, (int)3);
            View v = this.offlineScreen;
            if (v != null) {
                int visibility = View.VISIBLE;
                v.setVisibility(visibility);
                TextView textView = this.errorText;
                Resources resources = this.getResources();
                CharSequence text = resources.getString(R.string.no_internet_connection);
                textView.setText(text);
                textView = this.retryText;
                resources = this.getResources();
                text = resources.getString(R.string.try_again_when_you_are_online);
                textView.setText(text);
            }
        }
    }

    @Override
    public final void onQueryTextChange(String query) {
        // The thread may have been stopped by onPause, so it is restarted before posting.
        setSearchThreadRunning(true);
        // The running search is cancelled and queued tasks are dropped, so only the task for the
        // latest text runs.
        this.getSearchCoordinator().cancel();
        this.searchHandler.removeCallbacksAndMessages(null);
        synchronized(this) {
            this.query = query;
            this.queryText = query;
            this.searchHandler.post(this.searchTask);
        }
    }

    @Override
    public final void loadNextPage(long offset) {
        // A null or blank query only resets paging, so a later non-blank query starts again from
        // offset 0.
        if (TextUtils.isEmpty((CharSequence)this.query) || TextUtils.isEmpty((CharSequence)this.query.trim())) {
            this.offset = START_OFFSET;
            this.pagingHelper.reset();
            return;
        }
        // In partial-exact mode, an active suggestion for the same query (any letter case) already
        // covers it, so no load starts.
        if (this.searchCategory == SearchCategory.SEARCH_SUGGESTIONS_PARTIAL_EXACT && this.adapter != null && this.adapter.suggestionState != null && this.adapter.suggestionState.active && !TextUtils.isEmpty((CharSequence)this.query) && this.query.equalsIgnoreCase(this.adapter.suggestionState.query)) return;
        // Offset 0 always runs, which lets a new query restart even when the previous offset was
        // also 0.
        if (offset != START_OFFSET && this.offset == offset) return;
        if (this.merchant != null && this.activeCall != null) return;
        if (offset != START_OFFSET && this.adapter != null) {
            RecyclerView recyclerView = this.recyclerView;
            Runnable runnable = new androidx.activity.g_2(this, 28);
            recyclerView.post(runnable);
        }

        this.offset = offset;
        // Non-merchant path: the coordinator pages with the helper's page size of ten. Progress
        // shows only when it reports that a first-page load actually started.
        if (this.merchant == null) {
            this.forceReload = false;
            if (NetworkUtils.isOnline()) {
                setViewVisibility(View.GONE, this.offlineScreen);
                WineSearchLoader coordinator = this.getSearchCoordinator();
                int limit = this.pagingHelper.getPageSize();
                boolean loading = coordinator.loadPage(this.queryText, limit, offset);
                if (loading && offset == 0L) {
                    setViewVisibility(View.VISIBLE, this.progressBar);
                    setLayoutState(this.topLayout, 4);
                }
                // Old results are cleared only when a new load started; resetResults itself
                // ignores offsets other than 0.
                if (loading && this.hasResults()) {
                    this.resetResults(offset);
                }
            } else {
                this.showOfflineOrRetry();
            }
            return;
        }
        this.forceReload = false;
        if (NetworkUtils.isOnline()) {
            setViewVisibility(8, this.offlineScreen);
            if (offset == 0L) {
                setViewVisibility(0, this.progressBar);
                setLayoutState(this.topLayout, 4);
            }
            if (this.hasResults()) {
                this.resetResults(offset);
            }
            // Both callbacks ignore results once the activity is gone, so no view is touched after
            // finishing.
            Callback<ExploreResult> callback = new Callback<ExploreResult>() {
                @Override
                public void onFailure(Call<ExploreResult> call, Throwable t) {
                    if (SearchAllSoltatorFragment.this.getActivity() != null && !SearchAllSoltatorFragment.this.getActivity().isFinishing()) {
                        SearchAllSoltatorFragment.showError(SearchAllSoltatorFragment.this, t);
                        SearchAllSoltatorFragment.this.activeCall = null;
                    }
                }

                @Override
                public void onResponse(Call<ExploreResult> call, Response<ExploreResult> response) {
                    if (SearchAllSoltatorFragment.this.getActivity() == null || SearchAllSoltatorFragment.this.getActivity().isFinishing()) {
                        return;
                    }
                    View view = SearchAllSoltatorFragment.this.progressBar;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    if (response.isSuccessful()) {
                        SearchAllSoltatorFragment.this.activeCall = null;
                        ExploreResult body = response.body();
                        if (body != null) {
                            WineResultsUtil.ResultsBundle results = WineResultsUtil.toResults(body, SearchAllSoltatorFragment.this.merchant == null);
                            ArrayList payload = SearchResultMapper.mapResults(results.items);
                            // Only a first page with at least one wine is stored in search
                            // history, using the current query text.
                            if (offset == 0) {
                                if (!payload.isEmpty()) {
                                    WineSearchHistory entity = new WineSearchHistory();
                                    entity.setText(SearchAllSoltatorFragment.this.queryText);
                                    AppHolder.getDaoSession().getWineSearchHistoryDao().insertOrReplace(entity);
                                }
                            }
                            SearchAllSoltatorFragment.this.activeCall = null;
                            final PriceMap<PriceAvailabilityResponse.Price> pm = results.prices;
                            // Results are converted with their price map and applied under the
                            // fragment lock used by the loader callbacks.
                            synchronized (SearchAllSoltatorFragment.this) {
                                List listItems = WineSearchLoader.toListItems(payload, pm);
                                SearchAllSoltatorFragment.this.applyResults(listItems, true);
                            }
                        }
                    } else if (response.errorBody() != null) {
                        SearchAllSoltatorFragment.this.activeCall = null;
                        try {
                            // The error body is read as JSON with error.message. Any parse failure
                            // shows the exception's message instead.
                            JSONObject uwoError = new JSONObject(response.errorBody().string());
                            Toast.makeText((Context)SearchAllSoltatorFragment.this.getActivity(), (CharSequence)uwoError.getJSONObject("error").getString("message"), (int)1).show();
                        }
                        catch (Exception e) {
                            Toast.makeText((Context)SearchAllSoltatorFragment.this.getActivity(), (CharSequence)e.getMessage(), (int)1).show();
                        }
                    }
                }
            };
            // At most one merchant request runs at a time. The offset counts pages of 20: offset 1
            // asks from item 20, offset 3 from item 60, each time for 20 items.
            if (this.activeCall == null) {
                long count = 20L;
                int offsetInt = (int)(offset * count);
                int limitInt = 20;
                SoltatorGoRestInterface api = this.api;
                long merchantId = this.merchant.getId();
                List merchantIds = Collections.singletonList(Long.valueOf(merchantId));
                String query = this.query;
                String languageCode = CoreApplication.getLanguageCode();
                String currencyCode = CoreApplication.getCurrencyCode();
                // Only the paging values, the merchant id, language, query and currency are filled
                // in; every other explore parameter is null or false.
                Call<ExploreResult> call2 = api.explore(offsetInt, limitInt, null, null, null, null, null, null, merchantIds,
                        null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        languageCode, null, null, null, null, null, query, null, null, false, null, null, null, false, null, currencyCode);
                this.activeCall = call2;
                call2.enqueue(callback);
            }
        } else {
            this.showOfflineOrRetry();
        }
    }

    @Override
    public final void onActivityCreatedPlaceholderGuard() {
    }

    @Override
    public final void showPriceFilter() {
        Context context = this.getContext();
        PriceFilterDialog filterDialog = new PriceFilterDialog(context);
        Merchant merchant = this.merchant;
        Float f = merchant != null ? null : Float.valueOf(3.0f);
        filterDialog.minRating = f;
        merchant = this.merchant;
        Long merchantId = merchant != null ? Long.valueOf(merchant.getId()) : null;
        filterDialog.merchantId = merchantId;
        if (this.grape != null) {
            filterDialog.grapeIds = new ArrayList(Collections.singletonList(this.grape.getId()));
            filterDialog.apply();
            return;
        }

        if (this.wineStyle != null) {
            filterDialog.styleIds = new ArrayList(Collections.singletonList(this.wineStyle.getId()));
            filterDialog.apply();
            return;
        }

        if (this.region != null) {
            filterDialog.regionIds = new ArrayList(Collections.singletonList(this.region.getId()));
            filterDialog.apply();
            return;
        }

        if (this.country != null) {
            filterDialog.countryCodes = new ArrayList(Collections.singletonList(this.country.getCode()));
            filterDialog.apply();
        }
    }


    /**
     * Field initializers run at construction, so both tasks exist before any lifecycle method.
     * searchTask is the task onQueryTextChange posts.
     */
    public final ScrollOrResetRunnable pageLoadTask = new ScrollOrResetRunnable(this, 0);
    public final androidx.appcompat.widget.b1_2 searchTask = new androidx.appcompat.widget.b1_2(this, 29);

    @Override
    public final void onDestroy() {
        // Cancelling the loader and the merchant call stops further work for this fragment once it
        // is destroyed.
        this.getSearchCoordinator().cancel();
        Call<ExploreResult> call = this.activeCall;
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping the search thread on pause drops any search still queued.
        setSearchThreadRunning(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the paging helper's state with the fragment's saved state.
        this.pagingHelper.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Events are received only while the fragment is started; onStop unregisters it.
        EventBus.getDefault().register((Object)this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister((Object)this);
        super.onStop();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(GrapeStyleLookupEvent event) {
        if (event.sourceClass != this.getClass()) {
            return;
        }
        List<Vintage> vintages = event.vintages;
        List<Long> styleIds = event.styleIds;
        List<String> countryCodes = event.countryCodes;
        List<Long> grapeIds = event.grapeIds;
        WineStyle wineStyle;
        Country country;
        Grape grape;
        // The event's first grape id always wins. A style is looked up only when no grape field is
        // set; a country only when neither a grape nor a style field is set. Each is loaded with a
        // unique DAO query.
        if (!grapeIds.isEmpty()) {
            QueryBuilder queryBuilder = AppHolder.getGrapeDao().queryBuilder();
            WhereCondition condition = GrapeDao.Properties.Id.eq(grapeIds.get(0));
            WhereCondition[] conditions = new WhereCondition[0];
            queryBuilder.where(condition, conditions);
            grape = (Grape) queryBuilder.unique();
            country = null;
            wineStyle = null;
        } else if (this.grape == null && !styleIds.isEmpty()) {
            QueryBuilder queryBuilder = AppHolder.getWineStyleDao().queryBuilder();
            WhereCondition condition = WineStyleDao.Properties.Id.eq(styleIds.get(0));
            WhereCondition[] conditions = new WhereCondition[0];
            queryBuilder.where(condition, conditions);
            wineStyle = (WineStyle) queryBuilder.unique();
            country = null;
            grape = null;
        } else if (this.grape == null && this.wineStyle == null && !countryCodes.isEmpty()) {
            QueryBuilder queryBuilder = AppHolder.getCountryDao().queryBuilder();
            WhereCondition condition = CountryDao.Properties.Code.eq(countryCodes.get(0));
            WhereCondition[] conditions = new WhereCondition[0];
            queryBuilder.where(condition, conditions);
            country = (Country) queryBuilder.unique();
            grape = null;
            wineStyle = null;
        } else {
            grape = null;
            country = null;
            wineStyle = null;
        }
        // Clears the one-time guard from startSearch so a later selection can trigger a new
        // lookup.
        this.loadRequested = false;
        if (this.merchant == null) {
            Analytics analytics = Analytics.getInstance();
            Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.SEARCH_CARD_SHOW;
            String eventName = "Type";
            String cardShowTypeGrape = "Grape";
            String cardShowTypeStyle = "Regional Style";
            String cardShowTypeCountry = "Country";
            // The card type comes from the fragment's fields, not the entities just loaded, with
            // Country as the fallback.
            String cardShowType = this.grape != null ? cardShowTypeGrape : this.wineStyle != null ? cardShowTypeStyle : cardShowTypeCountry;
            analytics.track(analyticsEvent, eventName, cardShowType);
        }
        // With vintages, grapes fetch their deep dive first, and countries without a largest
        // region are fetched first. Anything else is shown directly with no deep dive.
        if (vintages != null) {
            if (grape != null) {
                this.api.getGrape(grape.getId()).enqueue(new GrapeDeepdiveCallback(this, vintages, grape, wineStyle, country));
            } else if (country != null && country.getLargestRegion() == null) {
                this.api.getCountry(country.getCode()).enqueue(new CountryLookupCallback(this, vintages, grape, wineStyle, country));
            } else {
                this.showLookupResults(country, grape, wineStyle, null, vintages);
            }
        } else {
            // Without vintages, the selection is dropped and forceReload makes the rerun of the
            // current query do a plain search.
            this.wineStyle = null;
            this.grape = null;
            this.country = null;
            this.forceReload = true;
            this.onQueryTextChange(this.query);
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(SearchNoResultsEvent event) {
        if (this.getClass().equals(event.sourceClass)) {
            this.loadRequested = false;
            this.showNoResults();
        }
    }

    /**
     * Must be implemented by the activity this fragment attaches to; onAttach casts the context to
     * it. It supplies the merchant, the search view, the filter icons and loading and logging
     * hooks.
     */
    public interface SearchHost {
        void setFilterVisible(ImageView icon, boolean visible);

        SearchView getSearchView();

        ImageView getSecondaryIcon();

        ImageView getPrimaryIcon();

        View getToolbarView();

        void trackEvent(String key, String value);

        ImageView getTertiaryIcon();

        void hideLoading();

        View getProgressView();

        void logSearchQuery(Integer resultCount, Integer queryLength);

        void onSearchReady();

        Merchant getMerchant();

        void showContent();
    }

}
