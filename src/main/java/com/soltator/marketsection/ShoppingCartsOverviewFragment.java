package com.soltator.marketsection;

import androidx.fragment.app.Fragment;

/** The overview of the user's carts, one per merchant. */
public class ShoppingCartsOverviewFragment extends Fragment {
}
