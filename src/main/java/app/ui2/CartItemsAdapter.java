/*
 * Lays out one cart as a list: a row per cart item, then a shipping services row when the cart
 * lists any, then an ice packs row when the merchant offers them and an ice pack listener exists.
 * Row types come from the position alone: 0 for an item, 1 for services, 2 for ice packs.
 * refreshItems replaces the cart field with the copy from PendingCartItems and rebinds every row.
 * Item rows hand taps to the dispatching listeners and, when removeCallback is set, to a
 * CartItemClickListener for removal.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.checkout.R;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.CartItemBackend;

import java.util.List;

import app.orders.ui.CartItemActions;
import app.orders.ui.CartItemClickListener;
import app.orders.ui.PageSource;
import app.orders.ui.PendingCartItems;

import holders.CarrierServiceHolder;

import orders.OrderSummaryHelper;

/**
 * The wines of a cart (a tap opens the wine, a tap on the bottles changes them), then the cart's
 * shipping services when it has any.
 */
public final class CartItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    /**
     * Not final: refreshItems swaps in the stored copy, and all counts and bindings read this
     * field each time.
     */
    public CartBackend cart;
    public final CarrierServiceHolder.Listener carrierListener;
    public final OrderSummaryHelper.IcePackListener icePackListener;
    /** The page a tapped item's wine page is opened from. */
    public final PageSource source = PageSource.SINGLE_CART;
    /**
     * Set each time a services row holder is created, and null until the first one.
     */
    public CarrierServiceHolder carrierServiceHolder;
    /** The cart screen told of a removed item; without one the rows offer no removal. */
    public CartItemActions.CartCallback removeCallback;

    public CartItemsAdapter(FragmentActivity activity, CartBackend cart, CarrierServiceHolder.Listener carrierListener, OrderSummaryHelper.IcePackListener icePackListener) {
        this.activity = activity;
        this.cart = cart;
        this.carrierListener = carrierListener;
        this.icePackListener = icePackListener;
    }

    /**
     * Throws as List.get does when the position is outside the list; onBindViewHolder reaches it
     * only for positions below the item count.
     */
    public static CartItemBackend getItemAt(int position, List<CartItemBackend> items) {
        return items.get(position);
    }

    public static CartItemBackend getItem(int position, List<CartItemBackend> items) {
        return getItemAt(position, items);
    }

    /** Shows the cart as last stored. */
    public void refreshItems() {
        // When nothing is stored for this cart id the current cart stays, but the rows are still
        // rebound.
        CartBackend stored = PendingCartItems.getCart(cart.id);
        if (stored != null) {
            cart = stored;
        }
        notifyDataSetChanged();
    }

    private int itemCount() {
        // A null item list counts as empty, so a cart without items may still show its services
        // and ice pack rows.
        return cart.items == null ? 0 : cart.items.size();
    }

    private boolean hasServices() {
        return cart.carrier_service_details != null && !cart.carrier_service_details.isEmpty();
    }

    /** The merchant ships ice packs, and a screen takes the choice. */
    private boolean offersIcePacks() {
        return icePackListener != null && cart.merchant != null && cart.merchant.shipping_options != null && cart.merchant.shipping_options.ice_packs != null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 items, services and ice packs: positions 0 to 2 give 0, position 3 gives
        // 1 and position 4 gives 2; without services, position 3 already gives 2.
        return position < itemCount() ? 0 : position == itemCount() && hasServices() ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // The ice pack row is counted only when offersIcePacks holds, so type 2 is reachable only
        // then; with 3 items, no services and no ice packs the count is 3.
        return itemCount() + (hasServices() ? 1 : 0) + (offersIcePacks() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            carrierServiceHolder = new CarrierServiceHolder(parent, carrierListener);
            return carrierServiceHolder;
        }
        if (viewType == 2) {
            // The ice packs row: their information, where they are accepted.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_item, parent, false);
            // icePackListener is non-null here, since this row is counted only when offersIcePacks
            // found a listener.
            row.setOnClickListener(view -> icePackListener.openIcePackInfo());
            return new CartItemViewHolder(row);
        }
        return new CartItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The services holder binds from the whole cart; every other holder is a
        // CartItemViewHolder, so the cast below holds.
        if (holder instanceof CarrierServiceHolder) {
            ((CarrierServiceHolder) holder).bind(cart);
            return;
        }
        CartItemViewHolder row = (CartItemViewHolder) holder;
        if (getItemViewType(position) == 2) {
            row.title.setText(R.string.ice_packs);
            // A null ice_pack counts as not chosen: Boolean.TRUE.equals shows the check mark only
            // for a stored true.
            row.bottles.setText(Boolean.TRUE.equals(cart.ice_pack) ? "\u2713" : "");
            return;
        }
        // Only item positions reach this point, so the position indexes cart.items directly.
        CartItemBackend item = getItemAt(position, cart.items);
        // A missing vintage or name shows an empty title rather than failing.
        row.title.setText(item.vintage != null && item.vintage.getName() != null ? item.vintage.getName() : "");
        row.bottles.setText(String.valueOf(item.bottle_count));
        row.itemView.setOnClickListener(new app.callbacks2.DispatchingClickListener(1, this, row));
        row.bottles.setOnClickListener(new app.callbacks2.ClickDispatcher(2, this, row));
        // The remove control is hidden, not just inert, when no callback is set.
        row.remove.setVisibility(removeCallback != null ? View.VISIBLE : View.GONE);
        if (removeCallback != null) {
            // A fresh dialog is built on every bind, titled with the wine name just set, and
            // handed to the click listener.
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
            dialog.setTitle(row.title.getText());
            // The vintage id comes from the item's vintage, or from its price's vintage_id when
            // the vintage is missing.
            row.remove.setOnClickListener(new CartItemClickListener(removeCallback, item.vintage != null ? item.vintage.getId() : item.price.vintage_id, activity, cart, item, null, dialog));
        }
    }

    public static final class CartItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView bottles;
        public final View remove;

        /**
         * Looks up the title, bottle count and remove views once so binds reuse them; the ice pack
         * row uses the same layout and holder.
         */
        public CartItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cart_item_title);
            bottles = itemView.findViewById(R.id.cart_item_bottles);
            remove = itemView.findViewById(R.id.cart_item_remove);
        }
    }
}
