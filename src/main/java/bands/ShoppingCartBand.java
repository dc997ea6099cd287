/*
 * Shows the pending shopping carts as a single tappable row. loadItems takes a snapshot of the
 * carts and reports whether there are any. onCreateViewHolder inflates the row and wires the tap,
 * and bindViewHolder writes a bottle count and an amount into its summary text. bindViewHolder
 * relies on loadItems having run first and found at least one cart.
 */
package bands;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;
import com.soltator.restmanager.models.CartBackend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.ixdatix.ui.MarketSection;
import app.orders.ui.PendingCartItems;
import app.ui.listeners.ActionClickListener;
import callbacks.LoadCallback;
import host.SectionHost;
import viewtypes.ItemViewType;

/** The market band showing the user's open shopping carts; a tap opens the cart (ActionClickListener 26). Without carts it has no row. */
public class ShoppingCartBand extends MarketSection {
    public final Context context;
    public List<CartBackend> items;

    public ShoppingCartBand(SectionHost host, Context context) {
        super(host);
        this.context = context;
    }

    @Override
    public ItemViewType getSectionType() {
        return ItemViewType.SHOPPING_CART;
    }

    @Override
    public String getAnalyticsName() {
        return "Shopping cart";
    }

    @Override
    public void loadItems(LoadCallback callback) {
        // The carts are copied into a new list, so later changes to PendingCartItems.carts don't
        // alter this band until it loads again.
        items = new ArrayList<>(PendingCartItems.carts);
        if (items.isEmpty()) {
            // An empty snapshot is reported as an error, so the band's row is never bound with no
            // carts.
            callback.onError();
        } else {
            callback.onLoaded(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflate(parent, R.layout.market_cart_band);
        view.setOnClickListener(new ActionClickListener(this, 26));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /** The bottles in the carts and the first cart's total. */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bottles are summed over every cart, but the amount comes from the first cart alone.
        // Example: carts of 2 and 3 bottles whose first total is 12.50 give five bottles and an
        // amount made from 12.50 in the first cart's currency.
        int bottles = 0;
        for (CartBackend cart : items) {
            bottles += cart.total_bottle_count;
        }
        CartBackend first = items.get(0);
        // A missing total counts as zero rather than failing.
        BigDecimal total = first.total_amount != null ? first.total_amount : BigDecimal.ZERO;
        ((TextView) holder.itemView.findViewById(R.id.cart_band_summary)).setText(context.getString(R.string.cart_band_summary,
                context.getResources().getQuantityString(R.plurals.num_bottles, bottles, bottles), androidx.activity.result.d_2.f(total.floatValue(), first.currency)));
        // An impression is recorded on every bind of the row.
        trackImpression(getPosition());
    }
}
