package market;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.restmanager.models.CartBackend;

import java.util.List;

/** The user's carts; a tapped cart opens (DispatchingClickListener 18). */
public final class CartBackendAdapter {
    public final Context context;
    public final List<CartBackend> carts;

    public CartBackendAdapter(Context context, List<CartBackend> carts) {
        this.context = context;
        this.carts = carts;
    }

    public static final class CartViewHolder extends RecyclerView.ViewHolder {
        public CartViewHolder(View view) {
            super(view);
        }
    }
}
