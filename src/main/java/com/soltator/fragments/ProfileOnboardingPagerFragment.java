package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.camera.ScanType;
import navigation.UserProfileNavigator;

/** A page of the profile onboarding: its first view until the page is finished, then its second; its cards open the scanner and other screens. */
public class ProfileOnboardingPagerFragment extends Fragment {
    public View firstView;
    public View secondView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        firstView = new FrameLayout(inflater.getContext());
        secondView = new FrameLayout(inflater.getContext());
        secondView.setVisibility(View.GONE);
        root.addView(firstView);
        root.addView(secondView);
        return root;
    }

    public void openScanner(ScanType scanType) {
        UserProfileNavigator.openCamera(requireActivity(), scanType);
    }
}
