/*
 * Shows a list of countries and headers from the public items list, one plain TextView per row,
 * with header rows in capitals. The view model is built with LocaleUtils.getApi() when the view is
 * created, and its countriesList is observed for the life of the view and handled through a
 * DispatchingObserver. The adapter reads items directly, so the rows change only when the list
 * changes and the adapter is notified.
 */
package com.soltator.dialogfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.models.ListItem;
import com.soltator.viewmodels.SelectCountryViewModel;

import java.util.ArrayList;
import java.util.List;

import app.observers.DispatchingObserver;
import locale.LocaleUtils;

/**
 * Picks a country: the countries by initial, with the current location's country (argument "COUNTRY_KEY") on top
 * (DispatchingObserver 19).
 */
public class SelectCountryAndStateWithSearchDialogFragment extends DialogFragment {
    public SelectCountryViewModel viewModel;
    public final List<ListItem> items = new ArrayList<>();
    /**
     * Reads items on every bind and count, so any change to the list must be followed by a notify
     * call on this adapter.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> countryOrStateAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare TextView with no layout resource; the anonymous subclass is
            // needed because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ListItem item = items.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(item.getName());
            // Setting the flag for non-header rows as well matters, because recycled views keep
            // the last value they were given.
            view.setAllCaps(item.isHeader());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(countryOrStateAdapter);
        // Created directly, not through a ViewModelProvider, so no ViewModelStore retains it; each
        // onCreateView replaces it.
        viewModel = new SelectCountryViewModel(LocaleUtils.getApi());
        // The view lifecycle owner stops delivery when the view is destroyed, so no observer stays
        // attached to an old view.
        viewModel.countriesList.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 19));
        return list;
    }
}
