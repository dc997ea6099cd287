// Stand-in for the Stripe SDK's payment-method list adapter (not served): rows of saved payment
// methods, one of them selected; n() is the row tap.
package com.stripe.android.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> paymentMethodIds = new ArrayList<>();
    public int selectedIndex = -1;

    /** A tapped row becomes the selected payment method. */
    public static void n(PaymentMethodsAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        adapter.selectedIndex = holder.getBindingAdapterPosition();
        adapter.notifyDataSetChanged();
    }

    @Override public int getItemCount() { return paymentMethodIds.size(); }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == selectedIndex);
    }
}
