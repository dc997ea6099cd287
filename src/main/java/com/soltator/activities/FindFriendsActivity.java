/*
 * Hosts FindFriendsFragment and debounces the search field. Each edit cancels the runnable still
 * pending and posts a new one 300 ms later, so a query is dispatched only once the text has stayed
 * unchanged for 300 ms. Facebook login clicks from the list's card are forwarded to the same
 * fragment, which both hooks reach through searchQueryListener.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.soltator.fragments.FindFriendsFragment;

import app.dispatch3.DispatchRunnable;
import cards.FacebookCard;

import soltator.web.app.R;

/**
 * Finding friends to follow: the typed query goes to the listener of the shown list (DispatchRunnable 12, once
 * typing pauses); the list's connect card asks this screen to start the Facebook login.
 */
public class FindFriendsActivity extends BaseActivity implements FacebookCard.FacebookLoginListener {
    public static int requestCode;
    public FindFriendsFragment searchQueryListener;
    public EditText searchField;
    private Runnable pendingQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friends);
        // On first creation the fragment is added. After recreation the fragment manager has
        // already restored it, so it is looked up by its container id; adding it again would leave
        // two copies.
        if (savedInstanceState == null) {
            searchQueryListener = new FindFriendsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, searchQueryListener).commit();
        } else {
            searchQueryListener = (FindFriendsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        searchField = findViewById(R.id.search_field);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling before posting is what turns the delay into a debounce. If "abc" is
                // typed quickly, the runnables for "a" and "ab" are removed and only the one for
                // "abc" runs.
                searchField.removeCallbacks(pendingQuery);
                pendingQuery = new DispatchRunnable(12, FindFriendsActivity.this, s.toString());
                searchField.postDelayed(pendingQuery, 300L);
            }
        });
    }

    @Override
    public void onFacebookLoginClicked() {
        searchQueryListener.onFacebookLoginClicked();
    }
}
