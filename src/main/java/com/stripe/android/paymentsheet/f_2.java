package com.stripe.android.paymentsheet;

import android.view.View;

import app.ui2.TasteProfileAdapter;

/** R8-merged click listener of the app's own code; kind 19 opens the taste preferences from the taste profile card. */
public final class f_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((TasteProfileAdapter) target).openAchievements(null);
    }
}
