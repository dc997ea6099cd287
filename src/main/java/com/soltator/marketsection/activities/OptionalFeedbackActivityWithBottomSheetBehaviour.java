/*
 * Shows a feedback screen built as a bottom sheet under a transparent status bar. Dragging the
 * sheet away until it is hidden closes the activity, and the text field takes focus as soon as the
 * screen is built so the user can type straight away.
 */
package com.soltator.marketsection.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.soltator.activities.BaseActivity;
import com.soltator.marketsection.R;

public class OptionalFeedbackActivityWithBottomSheetBehaviour extends BaseActivity {

    public EditText feedbackInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_optional_feedback_with_bottom_sheet_behaviour);
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), android.R.color.transparent));

        View background = findViewById(R.id.container);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(background);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only the hidden state closes the screen, so collapsing or partly dragging the
                // sheet leaves it open. supportFinishAfterTransition lets any shared-element exit
                // transition play before the activity finishes.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    supportFinishAfterTransition();
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        feedbackInput = (EditText) findViewById(R.id.feedback);
        feedbackInput.requestFocus();

        View button = findViewById(R.id.done);
        button.setOnClickListener(new app.camera.DispatchingClickListener(this, 24));
    }

    public static final int defaultPosition = 0;
}
