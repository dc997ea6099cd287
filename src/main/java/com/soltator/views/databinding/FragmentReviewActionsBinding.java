/*
 * Inflates fragment_review_actions, whose root is the RecyclerView itself; reviewActions and
 * getRoot return that same view.
 */
package com.soltator.views.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import soltator.web.app.R;

/** The views of fragment_review_actions: the actions list. */
public final class FragmentReviewActionsBinding {
    public final RecyclerView reviewActions;

    private FragmentReviewActionsBinding(RecyclerView root) {
        this.reviewActions = root;
    }

    public static FragmentReviewActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires the layout's root to be a RecyclerView.
        return new FragmentReviewActionsBinding((RecyclerView) inflater.inflate(R.layout.fragment_review_actions, parent, attachToParent));
    }

    public RecyclerView getRoot() {
        return reviewActions;
    }
}
