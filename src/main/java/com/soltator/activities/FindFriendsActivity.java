package com.soltator.activities;

import android.os.Bundle;

import com.soltator.fragments.FindFriendsFragment;

import soltator.web.app.R;

/** Finding friends to follow: the typed query goes to the listener of the shown list. */
public class FindFriendsActivity extends BaseActivity {
    public static int requestCode;
    public FindFriendsFragment searchQueryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            searchQueryListener = new FindFriendsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, searchQueryListener).commit();
        } else {
            searchQueryListener = (FindFriendsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }
}
