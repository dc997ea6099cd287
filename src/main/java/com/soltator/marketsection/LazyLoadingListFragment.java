package com.soltator.marketsection;

import androidx.fragment.app.Fragment;

/** Base of the market's list fragments that load their rows as they are reached. */
public abstract class LazyLoadingListFragment extends Fragment {
}
