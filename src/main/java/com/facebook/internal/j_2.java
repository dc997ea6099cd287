package com.facebook.internal;

import android.view.View;

import app.callbacks2.OptionsHostActivity;
import app.ui2.TasteProfileAdapter;

import com.soltator.activities.PostUserStoryActivity;

/** R8-merged click listeners of the app's own code: 7 the floating camera button, 12 starts a mention on the story screen, 22 asks for taste preferences from an empty taste profile card. */
public final class j_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 12) {
            // the story screen's mention button starts a mention at the cursor
            android.widget.EditText note = ((PostUserStoryActivity) target).binderView.reviewNote;
            note.getText().insert(Math.max(note.getSelectionStart(), 0), "@");
            return;
        }
        if (kind == 7) {
            ((OptionsHostActivity) target).launchCamera(view);
            return;
        }
        ((TasteProfileAdapter) target).openAchievements(null);
    }
}
