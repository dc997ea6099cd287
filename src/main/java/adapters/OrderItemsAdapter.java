/*
 * Shows a purchase order's items, one row per item with the wine's name and its bottle count. The
 * constructor also stores the order's status, pickup location, shipping and billing addresses,
 * merchant, currency, id and tax flag, but binding only reads the items. setItems swaps in a new
 * list and redraws every row.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.PurchaseItem;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.Status;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.MerchantBackend;
import com.soltator.restmanager.models.PickupLocation;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/** The wines of a purchase order, one row each: the wine and the number of bottles. */
public final class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ItemHolder> {
    public final Activity activity;
    public List<PurchaseItem> items;
    public final Status status;
    public final PickupLocation pickupLocation;
    public final PurchaseOrder.Shipping shipping;
    public final PurchaseOrder.Shipping billing;
    public final MerchantBackend merchant;
    public final Currency currency;
    public final String purchaseId;
    public final boolean taxIncluded;

    public OrderItemsAdapter(Activity activity, List<PurchaseItem> items, Status status, PickupLocation pickupLocation, PurchaseOrder.Shipping shipping,
            PurchaseOrder.Shipping billing, MerchantBackend merchant, Currency currency, String purchaseId, boolean taxIncluded) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount can read its size from the start.
        this.items = items != null ? items : new ArrayList<>();
        this.status = status;
        this.pickupLocation = pickupLocation;
        this.shipping = shipping;
        this.billing = billing;
        this.merchant = merchant;
        this.currency = currency;
        this.purchaseId = purchaseId;
        this.taxIncluded = taxIncluded;
    }

    public void setItems(List<PurchaseItem> items) {
        // The given list itself is kept, without the constructor's null guard. Callers pass a
        // non-null list, because getItemCount reads its size.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        PurchaseItem item = items.get(position);
        // A missing vintage or name gives an empty label rather than leaving a recycled row's
        // text.
        holder.name.setText(item.vintage != null && item.vintage.getName() != null ? item.vintage.getName() : "");
        // The count is converted to text first, so setText receives a string rather than a number.
        holder.count.setText(String.valueOf(item.bottleCount));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;

        public ItemHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and then reused on every bind.
            name = itemView.findViewById(R.id.order_item_name);
            count = itemView.findViewById(R.id.order_item_bottles);
        }
    }
}
