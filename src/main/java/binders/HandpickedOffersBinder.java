/*
 * Fetches discounted wines from the explore endpoint and stores each returned vintage locally. It
 * then asks for their prices and hands the caller a list adapter built from the stored copies.
 * load reads activity, sectionType and position, so they must be set before it is called. Holders
 * passed to addViewHolder are collected in holders for the owner.
 */
package binders;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.databasemanager.models.Vintage;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.MatchBackend;

import java.util.ArrayList;
import java.util.List;

import app.orders.ui.SearchResultMapper;
import app.orders.ui.WineResultsUtil;
import database.AppHolder;
import explore.ExploreSearchFragment;
import locale.LocaleUtils;
import retrofit2.Response;
import viewtypes.ItemViewType;

/** Loads the wines on offer (explore with discount prices) and holds the band's list holders. */
public final class HandpickedOffersBinder {
    public String tag;
    public FragmentActivity activity;
    public int position;
    public ItemViewType sectionType;
    public final List<ViewHolder> holders = new ArrayList<>();

    public interface Callback {
        void onError();

        void onLoaded(ExploreSearchFragment adapter);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            // Each holder's inner list scrolls sideways; this is set once, when the holder is
            // made.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    public void addViewHolder(ViewHolder holder) {
        holders.add(holder);
    }

    /** Blocks on the request: call it off the main thread. No offers, or a failed request, is an error. */
    public void load(Callback callback) {
        try {
            Response<ExploreResult> response = LocaleUtils.getApi().explore(0, 20, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, LocaleUtils.getCountryCode(), null, null, null, null, null, null, null, null, true, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, false, null, CoreApplication.getCurrencyCode()).execute();
            ExploreResult result = response.body();
            // A failed status, a missing body, or absent or empty matches each end in onError, and
            // nothing is saved.
            if (!response.isSuccessful() || result == null || result.matches == null || result.matches.isEmpty()) {
                callback.onError();
                return;
            }
            List<Vintage> vintages = new ArrayList<>();
            List<Long> ids = new ArrayList<>();
            for (MatchBackend match : result.matches) {
                // The vintage is saved first so the DAO load on the next line finds it; the list
                // then holds the stored entity, not the response object.
                SearchResultMapper.saveVintage(match.vintage, false);
                vintages.add(AppHolder.getVintageDao().load(match.vintage.getId()));
                ids.add(match.vintage.getId());
            }
            // Prices are requested for the same ids, in match order, after every vintage has been
            // stored.
            WineResultsUtil.loadPrices(ids);
            ExploreSearchFragment adapter = new ExploreSearchFragment(activity, sectionType);
            adapter.setVintages(vintages);
            adapter.position = position;
            callback.onLoaded(adapter);
        } catch (Exception e) {
            // Any exception lands here, whether from the request, the mapping or onLoaded itself.
            // So a callback can receive onError after onLoaded has already run.
            callback.onError();
        }
    }
}
