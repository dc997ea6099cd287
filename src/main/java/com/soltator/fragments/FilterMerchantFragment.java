package com.soltator.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Merchant;
import com.soltator.databasemanager.models.WineExplorerSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The explorer's merchant filter: a picked merchant reopens the explorer limited to it. */
public class FilterMerchantFragment extends Fragment {
    public FilterHost filterHost;

    public interface FilterHost {
        WineExplorerSearch getSearch();
    }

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
            return new MerchantViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(MerchantViewHolder holder, int position) {
            Merchant merchant = merchantsById.get(Long.parseLong(merchants.ids.get(position)));
            ((TextView) holder.itemView).setText(merchant == null ? null : merchant.getName());
        }

        @Override
        public int getItemCount() {
            return merchants.ids.size();
        }
    }

    public static class MerchantViewHolder extends RecyclerView.ViewHolder {
        public MerchantViewHolder(View itemView) {
            super(itemView);
        }
    }
}
