/*
 * Sets up a RecyclerView whose adapter reads the activity's stories list, then observes
 * StoriesViewModel's result and asks it to load. On each successful result the list is replaced
 * whole and the adapter redraws; any other result leaves the previous stories shown. The adapter
 * and the observer share the list, and LiveData runs the observer on the main thread, where the
 * adapter also reads it.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.jsonModels.StoryBackend;
import com.soltator.viewModels.StoriesViewModel;

import java.util.ArrayList;
import java.util.List;

import core.Resource;

import soltator.web.app.R;

/** A user's stories (extra arg_user_id), as StoriesViewModel loads them; the profile header opens it. */
public class StoriesActivity extends BaseActivity {
    public StoriesViewModel viewModel;
    /**
     * The adapter's backing list; only the observer changes it, and it calls notifyDataSetChanged
     * right after.
     */
    public final List<StoryBackend> stories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.title)).setText(R.string.stories);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return stories.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous subclass because ViewHolder is abstract; feed_item's root has to be
                // a TextView for the cast in onBindViewHolder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(stories.get(position).text);
            }
        };
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(StoriesViewModel.class);
        viewModel.getStoriesResult().observe(this, result -> {
            if (result instanceof Resource.Success) {
                stories.clear();
                stories.addAll(((Resource.Success<List<StoryBackend>>) result).getData());
                adapter.notifyDataSetChanged();
            }
        });
        // Without arg_user_id, the current user's stories load.
        viewModel.loadStories(getIntent().getLongExtra("arg_user_id", CoreApplication.getCurrentUserId()));
    }
}
