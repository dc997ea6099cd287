package com.soltator.marketsection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.marketsection.activities.OrderHistoryActivity;
import com.soltator.marketsection.activities.OrderHistoryDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import orderhistory.OrderHistoryViewModel;
import orders.PurchaseOrderUtils;

/** The list of the user's orders, from the order history screen's view model; a tap opens the order. */
public class OrderHistoryOverviewFragment extends Fragment {
    public static int requestCode;
    public View contentView;
    public final List<PurchaseOrder> orders = new ArrayList<>();
    public final OrdersAdapter ordersAdapter = new OrdersAdapter();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ordersAdapter;

    /** The order rows (orders: the fragment's list). */
    public final class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<PurchaseOrder> orders = OrderHistoryOverviewFragment.this.orders;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PurchaseOrder order = orders.get(position);
            ((TextView) holder.itemView.findViewById(R.id.order_id)).setText(holder.itemView.getContext().getString(R.string.order_id, order.id));
            ((TextView) holder.itemView.findViewById(R.id.order_status)).setText(order.status == null ? "" : order.status.name());
            ((TextView) holder.itemView.findViewById(R.id.order_total)).setText(PurchaseOrderUtils.formatTotal(order));
            holder.itemView.setOnClickListener(view -> startActivity(new Intent(view.getContext(), OrderHistoryDetailsActivity.class).putExtra("purchase_id", order.id)));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrderHistoryActivity) {
            ((OrderHistoryActivity) context).currentFragment = this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_order_history_overview, container, false);
        RecyclerView list = contentView.findViewById(R.id.order_history_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new ViewModelProvider(requireActivity()).get(OrderHistoryViewModel.class).orders.observe(getViewLifecycleOwner(), loaded -> {
            orders.clear();
            orders.addAll(loaded);
            adapter.notifyDataSetChanged();
        });
    }

    /** Replaces the shown copy of an order by its update. */
    public void updateOrder(PurchaseOrder order) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).id.equals(order.id)) {
                orders.set(i, order);
                adapter.notifyItemChanged(i);
            }
        }
    }
}
