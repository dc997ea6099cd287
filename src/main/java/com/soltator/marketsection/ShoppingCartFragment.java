package com.soltator.marketsection;

import app.hilt.fragment.HiltShoppingCartFragment;

/** One cart: its id, the vintages no longer available and where it ships to come as arguments. */
public class ShoppingCartFragment extends HiltShoppingCartFragment {
}
