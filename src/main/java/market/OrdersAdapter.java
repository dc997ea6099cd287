/*
 * Binds PurchaseOrder rows inflated from item_order_history: the id through a format string, the
 * status, the merchant name and the total from PurchaseOrderUtils.formatTotal. A row tap goes to a
 * ClickDispatcher with code 25, this adapter and that row's order.
 */
package market;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.marketsection.R;

import java.util.List;

import app.click2.ClickDispatcher;
import orders.PurchaseOrderUtils;

/** The order history's orders (the fragment's list); an order opens its details (ClickDispatcher 25), whose result comes back to the fragment. */
public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Fragment fragment;
    /**
     * The list is kept as given, so changes to it need a notify call on the adapter.
     */
    public final List<PurchaseOrder> orders;

    public OrdersAdapter(Fragment fragment, List<PurchaseOrder> orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass, and the child
        // views are looked up on each bind instead of being cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null status shows empty text; otherwise it shows the enum constant's declared name,
        // not a localized label.
        PurchaseOrder order = orders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.order_id)).setText(holder.itemView.getContext().getString(R.string.order_id, order.id));
        ((TextView) holder.itemView.findViewById(R.id.order_status)).setText(order.status == null ? "" : order.status.name());
        ((TextView) holder.itemView.findViewById(R.id.order_merchant)).setText(order.merchant != null ? order.merchant.name : null);
        ((TextView) holder.itemView.findViewById(R.id.order_total)).setText(PurchaseOrderUtils.formatTotal(order));
        // The listener is replaced on every bind, so a recycled row opens the order now at its
        // position.
        holder.itemView.setOnClickListener(new ClickDispatcher(25, this, order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
