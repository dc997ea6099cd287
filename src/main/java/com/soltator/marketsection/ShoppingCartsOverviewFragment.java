package com.soltator.marketsection;

import app.hilt.fragment.HiltShoppingCartsOverviewFragment;

/** The overview of the user's carts, one per merchant. */
public class ShoppingCartsOverviewFragment extends HiltShoppingCartsOverviewFragment {
}
