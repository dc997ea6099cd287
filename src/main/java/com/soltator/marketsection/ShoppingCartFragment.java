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

import app.hilt.fragment.HiltShoppingCartFragment;
import app.orders.ui.PendingCartItems;
import app.ui2.CartItemsAdapter;
import ordersummary.CheckoutReviewOrderActivity;

/** One cart: its id, the vintages no longer available and where it ships to come as arguments; its button leads to the checkout. */
public class ShoppingCartFragment extends HiltShoppingCartFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shopping_cart, container, false);
        CartBackend cart = PendingCartItems.getCart(requireArguments().getLong("ARG_SHOPPING_CART_ID"));
        if (cart == null) {
            return view;
        }
        RecyclerView items = view.findViewById(R.id.cart_items);
        items.setLayoutManager(new LinearLayoutManager(getContext()));
        items.setAdapter(new CartItemsAdapter(requireActivity(), cart, null, null));
        ((TextView) view.findViewById(R.id.cart_total)).setText(cart.total_amount == null ? "" : androidx.activity.result.d_2.f(cart.total_amount.floatValue(), cart.currency));
        view.findViewById(R.id.checkout_button).setOnClickListener(button -> startActivity(
                new Intent(getContext(), CheckoutReviewOrderActivity.class).putExtra("ARG_SHOPPING_CART_ID", cart.id)));
        return view;
    }
}
