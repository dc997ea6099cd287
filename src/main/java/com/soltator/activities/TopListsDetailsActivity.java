package com.soltator.activities;

import android.os.Bundle;
import android.transition.Transition;

import app.callbacks2.EnterTransitionEndListener;

/** A top list's details, entered with the window's enter transition. */
public class TopListsDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Transition enter = getWindow().getEnterTransition();
        if (enter != null) {
            enter.addListener(new EnterTransitionEndListener(this));
        }
    }
}
