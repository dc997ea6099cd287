/*
 * Puts ProfileOnboardingPagerFragment into the fragment container and passes it this screen's
 * extras.
 */
package com.soltator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.fragments.ProfileOnboardingPagerFragment;

import soltator.web.app.R;

/** The profile's onboarding pages (extras: initial page, onboarding type), handed to the pager fragment. */
public class ProfileOnboardingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // fragment with its arguments.
        if (savedInstanceState == null) {
            ProfileOnboardingPagerFragment fragment = new ProfileOnboardingPagerFragment();
            // The intent's extras bundle becomes the fragment's arguments as it is, so the
            // fragment reads the same keys the caller set.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
