/*
 * Hosts the onboarding pages in a ViewPager2. The pages cast their parent fragment to both
 * interfaces, so they call back here: next() moves the pager one page on, and onMessageDismissed()
 * leaves for sign-in.
 */
package com.soltator.marketsection.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.soltator.activities.SiSuActivity;

import adapters.OnboardingPagerAdapter;
import soltator.web.app.R;

/** The onboarding pager of the OOTB screen; its end leads to sign-in. */
public class OnboardingFragment extends Fragment implements OnboardingMessageFragment.Callback, OnboardingMessageFragment.Listener {
    public ViewPager2 pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = (ViewPager2) inflater.inflate(R.layout.fragment_onboarding, container, false);
        pager.setAdapter(new OnboardingPagerAdapter(this, 0));
        return pager;
    }

    @Override
    public void next() {
        // Moves exactly one page forward from the current one.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    @Override
    public void onMessageDismissed() {
        Intent intent = new Intent(requireContext(), SiSuActivity.class);
        // The data URI of the intent that opened this screen goes on to sign-in, so a link that
        // started the app is not lost.
        intent.setData(requireActivity().getIntent().getData());
        startActivity(intent);
        // Finishing the host keeps back from returning to onboarding after sign-in starts.
        requireActivity().finish();
    }
}
