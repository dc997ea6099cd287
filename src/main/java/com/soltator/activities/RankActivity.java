package com.soltator.activities;

import android.os.Bundle;
import android.widget.TextView;

import soltator.web.app.R;

/** A plain screen under its title; the profile header opens it. */
public class RankActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title)).setText(R.string.rank);
    }
}
