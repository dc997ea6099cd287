/*
 * Lists carts as rows inflated from item_cart_overview, one row per list element in list order.
 * Each bind fills in the merchant name, a plural-aware bottle count and the total. It then sets a
 * new DispatchingClickListener with code 18 that carries the adapter and the holder.
 */
package market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;
import com.soltator.restmanager.models.CartBackend;

import java.util.List;

import app.callbacks2.DispatchingClickListener;

/** The user's carts: the merchant, the bottles and the total of each; a tapped cart opens (DispatchingClickListener 18). */
public final class CartBackendAdapter extends RecyclerView.Adapter<CartBackendAdapter.CartViewHolder> {
    public final Context context;
    /**
     * The list is stored as given, not copied, so after changing it the adapter must be notified
     * before rows update.
     */
    public final List<CartBackend> carts;

    public CartBackendAdapter(Context context, List<CartBackend> carts) {
        this.context = context;
        this.carts = carts;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is still
        // passed so the row's XML layout parameters apply.
        return new CartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_overview, parent, false));
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        CartBackend cart = carts.get(position);
        // A cart with no merchant sets null text, which clears any name left in a recycled row.
        holder.merchant.setText(cart.merchant != null ? cart.merchant.getName() : null);
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 1 picks the singular string and 3 the plural one, with 3 filled in.
        holder.bottles.setText(context.getResources().getQuantityString(com.soltator.views.R.plurals.num_bottles, cart.total_bottle_count, cart.total_bottle_count));
        // A null total shows empty text; otherwise the text comes from d_2.f, given the amount as
        // a float and the cart's currency.
        holder.total.setText(cart.total_amount == null ? "" : androidx.activity.result.d_2.f(cart.total_amount.floatValue(), cart.currency));
        // Each bind replaces the listener, so a recycled row does not keep its earlier holder
        // binding.
        holder.itemView.setOnClickListener(new DispatchingClickListener(18, this, holder));
    }

    @Override
    public int getItemCount() {
        return carts.size();
    }

    public static final class CartViewHolder extends RecyclerView.ViewHolder {
        public final TextView merchant;
        public final TextView bottles;
        public final TextView total;

        public CartViewHolder(View view) {
            super(view);
            // Views are looked up once for each holder rather than on every bind.
            merchant = view.findViewById(R.id.cart_merchant);
            bottles = view.findViewById(R.id.cart_bottles);
            total = view.findViewById(R.id.cart_total);
        }
    }
}
