package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A taste signal's screen; submitting hands the signal back. */
public class TasteProfileSearchSignalBaseActivity extends AppCompatActivity {
    /** Hands the signal back to search with. */
    public void applySearch() {
        setResult(RESULT_OK, getIntent().putExtra("apply_search", true));
        supportFinishAfterTransition();
    }

    public void submit() {
        setResult(RESULT_OK, getIntent());
        supportFinishAfterTransition();
    }
}
