package com.soltator.usercorrections.fragments;

import androidx.fragment.app.Fragment;

import presenters.VintageResultsPresenter;

/** The wine correction's search results: vintages found for the typed text. */
public class SearchVintageResultsFragment extends Fragment {
    public String query;
    public final VintageResultsPresenter presenter = new VintageResultsPresenter(this);

    public void loadNextPage(long offset) {
        presenter.load(query, offset);
    }
}
