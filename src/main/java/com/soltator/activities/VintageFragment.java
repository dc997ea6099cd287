/*
 * Builds a vertical list in code and shows one adapter on it at a time, starting with the main
 * section adapter. WineAdapter keeps the loaded wines apart from the rows it displays until
 * rebuild copies them in, so callers set the items, rebuild, then switch to it with showAdapter.
 * onLoadFinished only records that loading ended; the switch itself is left to the caller.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.Vintage;

import lists.ListPresenter;
import soltator.web.app.R;
import taste.TasteController;

/** A vintage's page content: the list of its sections, and the other wines once they are loaded. */
public class VintageFragment extends Fragment {
    public static int CLASS_INIT;
    public Vintage vintage;
    public Binding binding;
    public final TasteController tasteController = new TasteController();
    public final WineAdapter wineAdapter = new WineAdapter();
    public final ListPresenter.ItemsAdapter mainAdapter = new ListPresenter.ItemsAdapter();
    public boolean loaded;

    /** The fragment's layout: the list. */
    public static final class Binding {
        public final RecyclerView recyclerView;

        public Binding(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    /** The loaded wines, rebuilt into rows once set. */
    public static final class WineAdapter extends ListPresenter.ItemsAdapter {
        /**
         * Holds the wines between setItems and rebuild; the rows on screen change only when
         * rebuild is called.
         */
        final java.util.List<Object> loaded = new java.util.ArrayList<>();

        public void setItems(java.util.List<?> wines) {
            loaded.clear();
            loaded.addAll(wines);
        }

        public void rebuild() {
            super.setItems(loaded);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // Given the recycler_view id, so code that looks up that id in this fragment's view finds
        // the list.
        list.setId(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding = new Binding(list);
        showAdapter(mainAdapter);
        return list;
    }

    /**
     * Needs onCreateView to have run first, since binding is only set there and is null before.
     */
    public void showAdapter(RecyclerView.Adapter<?> adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    public void onLoadFinished() {
        loaded = true;
    }
}
