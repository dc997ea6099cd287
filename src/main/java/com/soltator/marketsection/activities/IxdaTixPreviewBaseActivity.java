package com.soltator.marketsection.activities;

import androidx.appcompat.app.AppCompatActivity;

/** A wine club's box preview; proceeding takes the preview as the choice. */
public class IxdaTixPreviewBaseActivity extends AppCompatActivity {
    public void onContinueClicked() {
        proceed();
    }

    public void proceed() {
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
