package com.soltator.fragments;

import androidx.fragment.app.Fragment;

/** A page of a searchable screen: it gets the search box's text and closing, and names its tab. */
public abstract class BaseFragment extends Fragment {
    public abstract void onQueryTextChange(String query);

    public abstract void onSearchClosed();

    public abstract String getTitle();
}
