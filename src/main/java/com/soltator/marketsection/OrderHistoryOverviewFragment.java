/*
 * Keeps a local list of purchase orders in step with the activity-scoped OrderHistoryViewModel and
 * shows it through OrdersAdapter in a vertical RecyclerView. Each emission of the view model's
 * orders replaces the whole list. A single order changes either through updateOrder, which
 * refreshes only matching rows, or through the 4554 result, which swaps the matching entry and
 * publishes its id on the view model's updatedOrderId.
 */
package com.soltator.marketsection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.marketsection.activities.OrderHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import market.OrdersAdapter;
import orderhistory.OrderHistoryViewModel;

/** The list of the user's orders, from the order history screen's view model; a tap opens the order. */
public class OrderHistoryOverviewFragment extends Fragment {
    public static int requestCode;
    public View contentView;
    /**
     * Final and handed to OrdersAdapter at construction, so it is only changed in place through
     * clear, addAll and set.
     */
    public final List<PurchaseOrder> orders = new ArrayList<>();
    public final OrdersAdapter ordersAdapter = new OrdersAdapter(this, orders);
    /**
     * Same object as ordersAdapter, typed as a plain adapter and used for setAdapter and every
     * notify call.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ordersAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an OrderHistoryActivity host learns of this fragment; any other host gets nothing.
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
        // The activity scope shares one view model with the host, and the view lifecycle owner
        // drops this observer when the view is destroyed, so recreating the view does not stack
        // observers.
        new ViewModelProvider(requireActivity()).get(OrderHistoryViewModel.class).orders.observe(getViewLifecycleOwner(), loaded -> {
            orders.clear();
            orders.addAll(loaded);
            // The contents were replaced wholesale, so the whole list is redrawn rather than
            // single rows.
            adapter.notifyDataSetChanged();
        });
    }

    /** An order's details changed it (request 4554): its row shows the update (app.observers.DispatchingObserver 25). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold; a cancelled result or a missing extra leaves the list
        // untouched.
        if (requestCode == 4554 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("updated_purchase_order")) {
            PurchaseOrder updated = data.getParcelableExtra("updated_purchase_order");
            // No break, so every entry with the same id is replaced; stored orders need non-null
            // ids for equals.
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).id.equals(updated.id)) {
                    orders.set(i, updated);
                }
            }
            // setValue must run on the main thread, which onActivityResult does.
            new ViewModelProvider(requireActivity()).get(OrderHistoryViewModel.class).updatedOrderId.setValue(updated.id);
        }
    }

    /** Replaces the shown copy of an order by its update. */
    public void updateOrder(PurchaseOrder order) {
        // Each matching row is redrawn on its own; an order whose id is not listed changes
        // nothing.
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).id.equals(order.id)) {
                orders.set(i, order);
                adapter.notifyItemChanged(i);
            }
        }
    }
}
