/*
 * Lists the pending carts from PendingCartItems in a vertical RecyclerView through
 * CartBackendAdapter and wires the browse-market button to DispatchingClickListener with code 14.
 */
package com.soltator.marketsection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.clicks.DispatchingClickListener;
import app.hilt.fragment.HiltShoppingCartsOverviewFragment;
import app.orders.ui.PendingCartItems;
import market.CartBackendAdapter;

/** The overview of the user's carts, one per merchant; a tapped cart opens, the button browses the market (DispatchingClickListener 14). */
public class ShoppingCartsOverviewFragment extends HiltShoppingCartsOverviewFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carts_overview, container, false);
        RecyclerView carts = view.findViewById(R.id.carts_list);
        carts.setLayoutManager(new LinearLayoutManager(getContext()));
        // The ArrayList copy is a snapshot, so carts added or removed later show only when the
        // view is built again.
        carts.setAdapter(new CartBackendAdapter(requireContext(), new ArrayList<>(PendingCartItems.carts)));
        view.findViewById(R.id.browse_market).setOnClickListener(new DispatchingClickListener(this, 14));
        return view;
    }
}
