package com.soltator.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

/** Finding friends to follow: the typed query goes to the listener of the shown list. */
public class FindFriendsActivity extends AppCompatActivity {
    public static int requestCode;
    public SearchView.OnQueryTextListener searchQueryListener;
}
