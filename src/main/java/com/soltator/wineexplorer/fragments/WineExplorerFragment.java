/*
 * Builds the explorer list and its two child filter fragments when the view is created, then
 * fetches one explore for the user's country and state on a background thread. The results go to
 * the list adapter and price loader on the UI thread. The facets of the same response become the
 * filter items, and each merchant is fetched one at a time off the main thread. The filter
 * fragments read the shared search through getSearch.
 */
package com.soltator.wineexplorer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.databasemanager.models.WineExplorerSearch;
import com.soltator.databasemanager.models.WineType;
import com.soltator.fragments.FilterMerchantFragment;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.Facets;
import com.soltator.restmanager.models.MerchantBackend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.Analytics;
import app.orders.ui.PageSource;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import app.search.FilterFragment;
import app.search.LoadingStateRunnable;
import app.ui2.VintageListAdapter;
import locale.LocaleUtils;
import prices.PriceLoader;
import retrofit2.Response;
import settings.AppSettings;

/**
 * The Explore tab: discover sections when there are some (the discover observer fills them in), else the wine
 * explorer, which lists the wines the backend's explore finds in the user's country, best first, with their prices,
 * under the filters of what it found (wine types and countries, then merchants): a picked filter opens the wines it
 * narrows to.
 */
public class WineExplorerFragment extends Fragment implements FilterMerchantFragment.FilterHost {
    public FragmentWineExplorerBinding binding;
    public final Analytics tracker = Analytics.getInstance();
    public VintageListAdapter adapter;
    /** The explorer's search: nothing picked yet, so every wine of the country. */
    public final WineExplorerSearch search = new WineExplorerSearch();
    public FilterFragment filterFragment;
    public FilterMerchantFragment merchantFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWineExplorerBinding.inflate(inflater, container, false);
        // The adapter reports cart actions back to this fragment through cartHost.
        adapter = new VintageListAdapter(requireActivity(), PageSource.WINE_EXPLORER, false, null);
        adapter.cartHost = this;
        binding.wineExplorerContainer.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After re-creation the child fragment manager has already restored the filters, so they
        // are looked up before new ones are made.
        filterFragment = (FilterFragment) getChildFragmentManager().findFragmentById(R.id.filter_container);
        merchantFilter = (FilterMerchantFragment) getChildFragmentManager().findFragmentById(R.id.merchant_filter_container);
        if (filterFragment == null) {
            filterFragment = new FilterFragment();
            merchantFilter = new FilterMerchantFragment();
            // commitNow attaches both fragments at once, so they exist before showEmptyState posts
            // filter items to them.
            getChildFragmentManager().beginTransaction().add(R.id.filter_container, filterFragment)
                    .add(R.id.merchant_filter_container, merchantFilter).commitNow();
        }
        // no discover sections are loaded here: the explorer shows
        showEmptyState();
    }

    @Override
    public WineExplorerSearch getSearch() {
        return search;
    }

    /** Without discover sections: the explorer, with the wines of an unfiltered explore. */
    public void showEmptyState() {
        binding.progressBar.setVisibility(View.GONE);
        binding.discoverSectionContainer.setVisibility(View.GONE);
        binding.wineExplorerContainer.setVisibility(View.VISIBLE);
        // Read here on the calling thread and captured by the task; state is null when the
        // preference is unset.
        final String country = CoreApplication.getCountryCode();
        final String state = CoreApplication.instance.getPreferences().getString("pref_key_state", null);
        // A fresh single-thread executor is made for each call; calling shutdown right after
        // execute lets the one queued task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Any exception, including a failed merchant lookup inside showFilters, ends the task:
            // filter items already posted stay, and later merchants are not fetched.
            try {
                Response<ExploreResult> response = LocaleUtils.getApi().explore(0, 50, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, country, state, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, false, null, CoreApplication.getCurrencyCode()).execute();
                // A failed call, an empty body or no matches leaves the list as it was and shows
                // no filters.
                if (response.isSuccessful() && response.body() != null && response.body().matches != null) {
                    // Mapped on the background thread; only the adapter update is posted to the
                    // list's UI thread.
                    List<Vintage> vintages = SearchResultMapper.toVintages(WineResultsUtil.toResultsPage(response.body(), false).vintages);
                    binding.wineExplorerContainer.post(() -> {
                        adapter.setVintages(vintages);
                        PriceLoader.loadPrices(adapter, vintages);
                    });
                    // Runs on this background thread because showFilters makes a blocking network
                    // call for each merchant.
                    showFilters(response.body().facets);
                }
            } catch (Exception e) {
                // the list stays empty
            }
        });
        executor.shutdown();
    }

    /** The filters of what the explore found: its wine types and countries (LoadingStateRunnable hands them on), its merchants. */
    void showFilters(Facets facets) throws java.io.IOException {
        // No facets means no filters; the list has still been filled.
        if (facets == null) {
            return;
        }
        ArrayList<Object> items = new ArrayList<>();
        if (facets.wine_type_ids != null) {
            for (String typeId : facets.wine_type_ids.keySet()) {
                WineType type = new WineType();
                // Facet keys are parsed as numbers; a non-numeric key throws, and the caller's
                // catch absorbs it.
                type.setId(Long.valueOf(typeId));
                items.add(type);
            }
        }
        if (facets.country_codes != null) {
            for (String code : facets.country_codes.keySet()) {
                // The display name follows the app's locale: code "FR" under an English locale
                // gives "France".
                items.add(new Country(code, new Locale("", code).getDisplayCountry(AppSettings.getInstance().getLocale()), null));
            }
        }
        // Wine types come first, then countries, each in its facet map's key order; posting hands
        // them to the filter fragment on the UI thread.
        binding.wineExplorerContainer.post(new LoadingStateRunnable(filterFragment, items, false));
        // Insertion-ordered so merchants keep facet order; keyed by id, so a repeated id keeps
        // only one entry.
        Map<Long, Merchant> merchants = new LinkedHashMap<>();
        if (facets.merchant_ids != null) {
            for (String merchantId : facets.merchant_ids.keySet()) {
                // One blocking request per merchant id; a null body skips that merchant.
                MerchantBackend merchant = LocaleUtils.getApi().getMerchant(merchantId).execute().body();
                if (merchant != null) {
                    merchants.put(merchant.getId(), new Merchant(merchant.getId(), merchant.getName(), merchant.getCountry(), merchant.getStatus(), merchant.tos_url));
                }
            }
        }
        // postValue can be called from this background thread, and observers receive the map on
        // the main thread.
        merchantFilter.merchants.postValue(merchants);
    }
}
