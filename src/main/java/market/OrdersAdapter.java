package market;

import androidx.fragment.app.Fragment;

/** The order history's orders; an order opens its details. */
public class OrdersAdapter {
    public final Fragment fragment;

    public OrdersAdapter(Fragment fragment) {
        this.fragment = fragment;
    }
}
