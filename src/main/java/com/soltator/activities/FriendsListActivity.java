package com.soltator.activities;

import android.os.Bundle;
import android.widget.TextView;

import soltator.web.app.R;

/** A plain screen under its title (the followings of another user), opened from a profile header. */
public class FriendsListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title)).setText(R.string.following);
    }
}
