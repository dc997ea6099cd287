package com.soltator.marketsection;

import androidx.fragment.app.Fragment;

/** Shown when the user has no cart. */
public class ShoppingCartEmptyFragment extends Fragment {
}
