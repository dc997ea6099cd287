package com.soltator.fragments;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.soltator.databasemanager.models.Price;

/** Observes the review: kind 0 the price paid (kept by the actions list), kind 1 an intent to start (a share). */
public final class ReviewActionsDataObserver implements Observer<Object> {
    public final ReviewActionsFragment fragment;
    public final int kind;

    public ReviewActionsDataObserver(ReviewActionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            fragment.adapter.price = (Price) value;
            fragment.adapter.notifyItemChanged(1);
        } else if (value != null) {
            fragment.startActivity((Intent) value);
        }
    }
}
