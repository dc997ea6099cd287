/*
 * Looks up the pending cart by the extra id and closes at once, with no result, when there is
 * none. Otherwise it inflates the ice pack layout. Accept hands the cart to ClickActionListener
 * 18; decline finishes after the transition.
 */
package com.soltator.checkout.activities;

import android.os.Bundle;

import app.orders.ui.PendingCartItems;

import com.soltator.activities.BaseActivity;
import com.soltator.checkout.R;
import com.soltator.restmanager.models.CartBackend;

/** Explains ice packs for the cart in extra "ARG_SHOPPING_CART_ID"; accepting answers RESULT_OK. */
public class IcePackInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CartBackend cart = PendingCartItems.getCart(getIntent().getLongExtra("ARG_SHOPPING_CART_ID", -1));
        if (cart == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_ice_pack_info);
        findViewById(R.id.ice_pack_accept).setOnClickListener(new app.click.ClickActionListener(18, this, cart));
        findViewById(R.id.ice_pack_decline).setOnClickListener(view -> supportFinishAfterTransition());
    }
}
