package com.facebook.internal;

import android.view.View;

import app.ui2.TasteProfileAdapter;

/** R8-merged click listener of the app's own code; kind 22 asks for taste preferences from an empty taste profile card. */
public final class j_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((TasteProfileAdapter) target).openAchievements(null);
    }
}
