/*
 * Inflates fragment_wine_explorer and looks up its progress bar, discover section and two lists
 * once, keeping them as fields for WineExplorerFragment.
 */
package com.soltator.wineexplorer.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;

/** The views of fragment_wine_explorer. */
public final class FragmentWineExplorerBinding {
    private final View root;
    public final ProgressBar progressBar;
    public final View discoverSectionContainer;
    public final RecyclerView discoverRecyclerView;
    public final RecyclerView wineExplorerContainer;

    /**
     * Each lookup returns null for an id missing under root, and that null is stored as is.
     */
    private FragmentWineExplorerBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progress_bar);
        discoverSectionContainer = root.findViewById(R.id.discover_section_container);
        discoverRecyclerView = root.findViewById(R.id.discover_recycler_view);
        wineExplorerContainer = root.findViewById(R.id.wine_explorer_container);
    }

    public static FragmentWineExplorerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the bindings that cast their root, no root view type is required here.
        return new FragmentWineExplorerBinding(inflater.inflate(R.layout.fragment_wine_explorer, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
