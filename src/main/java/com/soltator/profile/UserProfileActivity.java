/*
 * Installs the toolbar as the action bar and, on first creation only, adds the profile fragment to
 * the container.
 */
package com.soltator.profile;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.soltator.activities.BaseActivity;
import com.soltator.fragments.ProfileFragment;

import soltator.web.app.R;

/** Another user's profile: the profile fragment with this screen's extras as its arguments (arg_user_id, arg_user_seo, ...). */
public class UserProfileActivity extends BaseActivity {
    public ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // here as well would stack a second profile.
        if (savedInstanceState == null) {
            ProfileFragment fragment = new ProfileFragment();
            // Falls back to an empty bundle so the fragment always gets non-null arguments, even
            // when the screen is started without extras.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
