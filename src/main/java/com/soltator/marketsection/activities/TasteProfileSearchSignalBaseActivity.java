package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A taste signal's screen; submitting hands the signal back. */
public class TasteProfileSearchSignalBaseActivity extends AppCompatActivity {
    public void submit() {
        setResult(RESULT_OK, getIntent());
        supportFinishAfterTransition();
    }
}
