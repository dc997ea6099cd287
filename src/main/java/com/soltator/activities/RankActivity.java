package com.soltator.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import soltator.web.app.R;

/** A plain screen under its title; the profile header opens it. */
public class RankActivity extends BaseActivity {
    /** Shown while the ranking loads (androidx.lifecycle.p_2 13 hides it). */
    public ContentLoadingProgressBar loadingIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title)).setText(R.string.rank);
    }
}
