package com.soltator.wineexplorer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.ExploreResult;

import java.util.List;
import java.util.concurrent.Executors;

import app.orders.ui.PageSource;
import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import app.ui2.VintageListAdapter;
import locale.LocaleUtils;
import retrofit2.Response;

/** The Explore tab: the wines the backend's explore finds in the user's country, best first, with their prices. */
public class WineExplorerFragment extends Fragment {
    public RecyclerView recyclerView;
    public VintageListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        adapter = new VintageListAdapter(requireActivity(), PageSource.WINE_EXPLORER, false, null);
        recyclerView.setAdapter(adapter);
        final String country = CoreApplication.getCountryCode();
        final String state = CoreApplication.instance.getPreferences().getString("pref_key_state", null);
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                Response<ExploreResult> response = LocaleUtils.getApi().explore(0, 50, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, country, state, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, false, null, CoreApplication.getCurrencyCode()).execute();
                if (response.isSuccessful() && response.body() != null && response.body().matches != null) {
                    List<Vintage> vintages = SearchResultMapper.toVintages(WineResultsUtil.toResultsPage(response.body(), true).vintages);
                    recyclerView.post(() -> adapter.setVintages(vintages));
                }
            } catch (Exception e) {
                // the list stays empty
            }
        });
        return recyclerView;
    }
}
