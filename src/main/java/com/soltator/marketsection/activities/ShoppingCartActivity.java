/*
 * Shows one stored cart as a list of its items, a formatted total and a checkout button. onCreate
 * looks the cart up by the id extra before it builds any views, because the adapter and the total
 * both read the cart field. Each row is bound straight from cart.items, and checkout starts the
 * next activity by class name, passing the same cart id on.
 */
package com.soltator.marketsection.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.BaseActivity;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.CartItemBackend;

import app.orders.ui.PendingCartItems;

/**
 * The shopping cart in extra "ARG_SHOPPING_CART_ID", as last stored: its wines, bottles and total,
 * and the way on to the checkout. A cart that is gone closes the screen.
 */
public class ShoppingCartActivity extends BaseActivity {
    public CartBackend cart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.shopping_cart);
        }
        // With no extra the id falls back to -1; whatever getCart returns for it is checked on the
        // next line.
        cart = PendingCartItems.getCart(getIntent().getLongExtra("ARG_SHOPPING_CART_ID", -1));
        // finish() does not leave onCreate by itself, so the return is needed; without it the
        // adapter set up below would read a null cart or null item list.
        if (cart == null || cart.items == null) {
            finish();
            return;
        }
        RecyclerView items = findViewById(R.id.cart_items);
        items.setLayoutManager(new LinearLayoutManager(this));
        items.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each row index is an index into cart.items, read on every bind. A missing
                // vintage or vintage name shows as an empty string rather than failing.
                CartItemBackend item = cart.items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.order_item_name)).setText(item.vintage != null && item.vintage.getName() != null ? item.vintage.getName() : "");
                ((TextView) holder.itemView.findViewById(R.id.order_item_bottles)).setText(String.valueOf(item.bottle_count));
            }

            @Override
            public int getItemCount() {
                // The count comes from the same list that onBindViewHolder indexes, so bound
                // positions stay inside it.
                return cart.items.size();
            }
        });
        ((TextView) findViewById(R.id.cart_total)).setText(cart.total_amount == null ? "" : androidx.activity.result.d_2.f(cart.total_amount.floatValue(), cart.currency));
        findViewById(R.id.checkout_button).setOnClickListener(view -> {
            Intent intent = new Intent();
            // The target is named by a string, so nothing is checked when building; if no activity
            // with that name is declared, startActivity throws ActivityNotFoundException.
            intent.setClassName(this, "ordersummary.CheckoutReviewOrderActivity");
            intent.putExtra("ARG_SHOPPING_CART_ID", cart.id);
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow turned on in onCreate arrives as android.R.id.home; it is handled like the
        // back button and returning true consumes it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
