package com.soltator.wineexplorer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.restmanager.models.ExploreResult;

import java.util.List;
import java.util.concurrent.Executors;

import analytics.Analytics;
import app.orders.ui.PageSource;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import app.ui2.VintageListAdapter;
import locale.LocaleUtils;
import retrofit2.Response;

/**
 * The Explore tab: discover sections when there are some (the discover observer fills them in), else the wine
 * explorer, which lists the wines the backend's explore finds in the user's country, best first, with their prices.
 */
public class WineExplorerFragment extends Fragment {
    public FragmentWineExplorerBinding binding;
    public final Analytics tracker = Analytics.getInstance();
    public VintageListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWineExplorerBinding.inflate(inflater, container, false);
        adapter = new VintageListAdapter(requireActivity(), PageSource.WINE_EXPLORER, false, null);
        adapter.cartHost = this;
        binding.wineExplorerContainer.setAdapter(adapter);
        // no discover sections are loaded here: the explorer shows
        showEmptyState();
        return binding.getRoot();
    }

    /** Without discover sections: the explorer, with the wines of an unfiltered explore. */
    public void showEmptyState() {
        binding.progressBar.setVisibility(View.GONE);
        binding.discoverSectionContainer.setVisibility(View.GONE);
        binding.wineExplorerContainer.setVisibility(View.VISIBLE);
        final String country = CoreApplication.getCountryCode();
        final String state = CoreApplication.instance.getPreferences().getString("pref_key_state", null);
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                Response<ExploreResult> response = LocaleUtils.getApi().explore(0, 50, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, country, state, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, false, null, CoreApplication.getCurrencyCode()).execute();
                if (response.isSuccessful() && response.body() != null && response.body().matches != null) {
                    List<Vintage> vintages = SearchResultMapper.toVintages(WineResultsUtil.toResultsPage(response.body(), true).vintages);
                    binding.wineExplorerContainer.post(() -> adapter.setVintages(vintages));
                }
            } catch (Exception e) {
                // the list stays empty
            }
        });
    }
}
