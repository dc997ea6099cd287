package com.soltator.fragments;

import android.view.View;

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

    public class MerchantAdapter {
        public final FilterMerchantFragment this$0 = FilterMerchantFragment.this;
        public final Merchants merchants = new Merchants();
        public final Map<Long, Merchant> merchantsById = new HashMap<>();
    }

    public static class MerchantViewHolder extends RecyclerView.ViewHolder {
        public MerchantViewHolder(View itemView) {
            super(itemView);
        }
    }
}
