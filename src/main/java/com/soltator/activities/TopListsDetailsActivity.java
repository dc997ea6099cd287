/*
 * Shows a progress view until the view model's top-list result arrives, then hides it and shows
 * either the list's name, also set as the window title, or a generic error. The request runs only
 * while the view model holds no result, so after recreation the loaded list is reused instead of
 * fetched again.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.soltator.restmanager.models.TopListBackend;
import com.soltator.viewModels.TopListDetailsViewModel;

import app.callbacks2.EnterTransitionEndListener;
import app.viewmodel.callbacks.TopListDetailsCallback;
import core.Resource;
import soltator.web.app.R;

/**
 * A top list's details (extra top_list_id), entered with the window's enter transition: the view model loads the list
 * (TopListDetailsCallback stores it) and the list's name is shown.
 */
public class TopListsDetailsActivity extends BaseActivity {
    public TopListDetailsViewModel viewModel;
    public TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_lists_details);
        nameView = findViewById(R.id.top_list_name);
        View progress = findViewById(R.id.top_list_progress);
        Transition enter = getWindow().getEnterTransition();
        // getEnterTransition returns null when the window has no enter transition, so the listener
        // is added only when one exists.
        if (enter != null) {
            enter.addListener(new EnterTransitionEndListener(this));
        }
        viewModel = new ViewModelProvider(this).get(TopListDetailsViewModel.class);
        viewModel.getTopListResult().observe(this, result -> {
            progress.setVisibility(View.GONE);
            // Any result other than Success shows the try-again message in place of the name.
            if (result instanceof Resource.Success) {
                TopListBackend topList = ((Resource.Success<TopListBackend>) result).getData();
                nameView.setText(topList.name);
                setTitle(topList.name);
            } else {
                nameView.setText(R.string.something_went_wrong_please_try_again_later);
            }
        });
        if (viewModel.getTopListResult().getValue() == null) {
            // A missing extra requests id 0.
            viewModel.getSoltatorApi().getTopList(getIntent().getLongExtra("top_list_id", 0L)).enqueue(new TopListDetailsCallback(viewModel));
        }
    }
}
