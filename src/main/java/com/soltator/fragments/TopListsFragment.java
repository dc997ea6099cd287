/*
 * Shows the stored top lists by name in a plain text list, then refreshes them from the server.
 * onCreateView sets up an adapter over topLists and fills it from the DAO at once. It then starts
 * a single-thread executor that fetches the country's top lists, stores each one and posts
 * showStored back to the view's thread, so the list is reloaded from storage. A row click opens
 * TopListsDetailsActivity with that list's id.
 */
package com.soltator.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.activities.TopListsDetailsActivity;
import com.soltator.databasemanager.models.TopList;
import com.soltator.marketsection.R;
import com.soltator.restmanager.models.TopListBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.TopListStorage;
import database.AppHolder;
import locale.LocaleUtils;

/**
 * The first home tab where the market sells nothing: the stored top lists, by name, after the country's top lists are
 * fetched and stored; a row opens the list's details.
 */
public class TopListsFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * The adapter reads this list by position, and only showStored changes it.
     */
    public final List<TopList> topLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TopList topList = topLists.get(position);
                ((TextView) holder.itemView).setText(topList.getName());
                // The id goes in as a primitive long under "top_list_id", so getId() must not be
                // null here.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(v.getContext(), TopListsDetailsActivity.class)
                        .putExtra("top_list_id", topList.getId().longValue())));
            }

            @Override
            public int getItemCount() {
                return topLists.size();
            }
        });
        // The stored lists show right away, before the network answers.
        showStored();
        String country = CoreApplication.getCountryCode();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                List<TopListBackend> fetched = LocaleUtils.getApi().getTopLists(country).execute().body();
                if (fetched != null) {
                    for (TopListBackend topList : fetched) {
                        TopListStorage.store(topList);
                    }
                    // showStored touches the adapter, so it is posted to the view's thread rather
                    // than run on the executor's thread.
                    recyclerView.post(this::showStored);
                }
            } catch (Exception e) {
                // the stored lists stay shown
            }
        });
        // shutdown lets the queued fetch finish and then ends the thread.
        executor.shutdown();
        return recyclerView;
    }

    /** Shows the stored top lists. */
    public void showStored() {
        topLists.clear();
        topLists.addAll(AppHolder.getTopListDao().loadAll());
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
