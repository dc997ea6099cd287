/*
 * Shows merchants as a horizontal list of text rows, one per key of a merchant map. The map
 * arrives through the merchants LiveData, which is observed with the view's lifecycle. The adapter
 * keeps that map plus a list of its keys as strings, in the map's own key iteration order. Binding
 * parses each stored key back to a Long to look up the merchant's name. The host is taken from the
 * parent fragment at attach time.
 */
package com.soltator.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.WineExplorerSearch;

import app.click2.ClickDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The explorer's merchant filter: a row per merchant of the map it is handed (androidx.lifecycle.p_2 16); a picked
 * merchant reopens the explorer limited to it (app.click2.ClickDispatcher 17). Its host is the fragment it sits in.
 */
public class FilterMerchantFragment extends Fragment {
    public FilterHost filterHost;
    public final MutableLiveData<Map<Long, Merchant>> merchants = new MutableLiveData<>();
    public RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails with a ClassCastException if the parent fragment does not implement FilterHost,
        // and gives null when there is no parent fragment.
        filterHost = (FilterHost) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MerchantAdapter adapter = new MerchantAdapter();
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The observer is bound to the view lifecycle, so it is dropped when the view is destroyed
        // and a new one is added on each onCreateView.
        merchants.observe(getViewLifecycleOwner(), new p_2(adapter, 16));
        return recyclerView;
    }

    public interface FilterHost {
        WineExplorerSearch getSearch();
    }

    /**
     * Holds the map keys as decimal strings, so row positions map to keys.
     */
    public static final class Merchants {
        public final List<String> ids = new ArrayList<>();
    }

    /** The merchant rows: one per merchant of the map, in key order (the ids the click handler reads). */
    public class MerchantAdapter extends RecyclerView.Adapter<MerchantViewHolder> {
        public final FilterMerchantFragment this$0 = FilterMerchantFragment.this;
        public final Merchants merchants = new Merchants();
        private Map<Long, Merchant> merchantsById = new HashMap<>();

        public Map<Long, Merchant> getMerchantsById() {
            return merchantsById;
        }

        /**
         * The ids are rebuilt from scratch, so old keys never linger. For example, keys 5 and 9
         * give ids "5" and "9" and two rows. A null map gives no rows.
         */
        public void setMerchantsById(Map<Long, Merchant> byId) {
            merchantsById = byId;
            merchants.ids.clear();
            if (byId != null) {
                for (Long id : byId.keySet()) {
                    merchants.ids.add(String.valueOf(id));
                }
            }
        }

        @Override
        public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(24, 16, 24, 16);
            MerchantViewHolder holder = new MerchantViewHolder(row);
            // One listener is made per holder, not per bind, and it is given the holder rather
            // than a fixed position.
            row.setOnClickListener(new ClickDispatcher(17, this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(MerchantViewHolder holder, int position) {
            // A key with no merchant in the map, or a null value, gives a row with no text.
            Merchant merchant = merchantsById.get(Long.parseLong(merchants.ids.get(position)));
            ((TextView) holder.itemView).setText(merchant == null ? null : merchant.getName());
        }

        @Override
        public int getItemCount() {
            // The count changes only through setMerchantsById, since that is the only code shown
            // that changes the id list.
            return merchants.ids.size();
        }
    }

    public static class MerchantViewHolder extends RecyclerView.ViewHolder {
        public MerchantViewHolder(View itemView) {
            super(itemView);
        }
    }
}
