/*
 * Keeps the view passed to bind as its root; bind does no lookups, so any view is accepted.
 */
package com.soltator.views.databinding;

import android.view.View;

/** The cart summary card (cart_summary.xml). */
public final class CartSummaryBinding {
    public final View root;

    private CartSummaryBinding(View root) {
        this.root = root;
    }

    public static CartSummaryBinding bind(View view) {
        return new CartSummaryBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
