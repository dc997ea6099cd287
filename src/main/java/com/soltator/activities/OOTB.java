/*
 * Hosts OnboardingFragment in the fragment container. The fragment is added only on a fresh start,
 * because after recreation the fragment manager restores it and a second add would put a duplicate
 * on top.
 */
package com.soltator.activities;

import android.os.Bundle;

import com.soltator.marketsection.fragments.OnboardingFragment;

import soltator.web.app.R;

/** The out-of-the-box onboarding, before sign-in. */
public class OOTB extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new OnboardingFragment()).commit();
        }
    }
}
