/*
 * Builds one cart's screen from the cart found in PendingCartItems under the ARG_SHOPPING_CART_ID
 * argument: its items through CartItemsAdapter, its total, an "all carts" link and a checkout
 * button carrying the cart id. The fragment is the adapter's removeCallback, so a removal first
 * switches the host CartActivity to loading and then, in onCartChanged, ends loading and makes the
 * activity redraw with either the stored cart or id 0.
 */
package com.soltator.marketsection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.restmanager.models.CartBackend;

import app.clicks.ClickDispatcher;
import app.hilt.fragment.HiltShoppingCartFragment;
import app.orders.ui.CartItemActions;
import app.orders.ui.PendingCartItems;
import app.ui.CartActivity;
import app.ui2.CartItemsAdapter;
import ordersummary.CheckoutReviewOrderActivity;

/**
 * One cart: its id, the vintages no longer available and where it ships to come as arguments; its button leads to the checkout.
 * With several carts, "all carts" leads back to their overview (ClickDispatcher 7); a removed item changes the cart.
 */
public class ShoppingCartFragment extends HiltShoppingCartFragment implements CartItemActions.CartCallback {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shopping_cart, container, false);
        // requireArguments throws when the fragment has no arguments; a missing key reads as 0.
        CartBackend cart = PendingCartItems.getCart(requireArguments().getLong("ARG_SHOPPING_CART_ID"));
        // An unknown cart yields the bare layout, with no adapter, total or listeners.
        if (cart == null) {
            return view;
        }
        // navigationSource is only copied when the host is a CartActivity.
        if (getActivity() instanceof CartActivity) {
            navigationSource = ((CartActivity) getActivity()).checkoutSource;
        }
        View allCarts = view.findViewById(R.id.all_carts);
        // For example one cart gives GONE and two give VISIBLE; the listener is attached in either
        // case.
        allCarts.setVisibility(PendingCartItems.carts.size() > 1 ? View.VISIBLE : View.GONE);
        allCarts.setOnClickListener(new ClickDispatcher(this, 7));
        RecyclerView items = view.findViewById(R.id.cart_items);
        items.setLayoutManager(new LinearLayoutManager(getContext()));
        CartItemsAdapter adapter = new CartItemsAdapter(requireActivity(), cart, null, null);
        // Routes the adapter's removals back to onRemoveStarted and onCartChanged.
        adapter.removeCallback = this;
        items.setAdapter(adapter);
        ((TextView) view.findViewById(R.id.cart_total)).setText(cart.total_amount == null ? "" : androidx.activity.result.d_2.f(cart.total_amount.floatValue(), cart.currency));
        // The lambda captures this cart, so checkout always gets the id read when the view was
        // built.
        view.findViewById(R.id.checkout_button).setOnClickListener(button -> startActivity(
                new Intent(getContext(), CheckoutReviewOrderActivity.class).putExtra("ARG_SHOPPING_CART_ID", cart.id)));
        return view;
    }

    @Override
    public void onRemoveStarted() {
        if (getActivity() instanceof CartActivity) {
            ((CartActivity) getActivity()).setLoading(true);
        }
    }

    /** The cart after a removal: shown again; an emptied cart is gone, and the screen shows the carts left. */
    @Override
    public void onCartChanged(CartBackend cart, boolean removed) {
        // Outside a CartActivity nothing happens, so the loading state is not touched.
        if (!(getActivity() instanceof CartActivity)) {
            return;
        }
        CartActivity activity = (CartActivity) getActivity();
        // Loading ends before the null check, so a null cart still clears it.
        activity.setLoading(false);
        if (cart == null) {
            return;
        }
        // Null items count as empty: removing the last item clears the cart and refreshes with id
        // 0 instead of the cart's id.
        if (cart.items == null || cart.items.isEmpty()) {
            PendingCartItems.clearCart(cart.id);
            activity.refreshCart(0, activity.checkoutSource);
        } else {
            PendingCartItems.store(cart);
            activity.refreshCart(cart.id, activity.checkoutSource);
        }
    }
}
