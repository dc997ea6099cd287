package com.facebook.internal;

import android.view.View;

import app.callbacks2.OptionsHostActivity;
import app.ui2.TasteProfileAdapter;

/** R8-merged click listeners of the app's own code: 7 the floating camera button, 22 asks for taste preferences from an empty taste profile card. */
public final class j_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ((OptionsHostActivity) target).launchCamera(view);
            return;
        }
        ((TasteProfileAdapter) target).openAchievements(null);
    }
}
