package com.soltator.marketsection;

import androidx.fragment.app.Fragment;

/** One cart: its id, the vintages no longer available and where it ships to come as arguments. */
public class ShoppingCartFragment extends Fragment {
}
