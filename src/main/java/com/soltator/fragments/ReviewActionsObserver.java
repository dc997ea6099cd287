package com.soltator.fragments;

import androidx.lifecycle.Observer;

import com.soltator.databasemanager.models.Place;
import com.soltator.viewModels.ReviewViewModel;

/** Observes the review: kind 0 the place (shown in the actions list), kind 1 the listener told when a Facebook share completes. */
public final class ReviewActionsObserver implements Observer<Object> {
    public final ReviewActionsFragment fragment;
    public final int kind;

    public ReviewActionsObserver(ReviewActionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            fragment.adapter.place = (Place) value;
            fragment.adapter.notifyItemChanged(0);
        } else {
            fragment.feedDialogListener = (ReviewViewModel.CompletionListener) value;
        }
    }
}
