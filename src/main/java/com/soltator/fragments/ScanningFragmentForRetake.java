package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.profile.ScanRetakeClickListener;
import soltator.web.app.R;

/** The scanning screen shown for a retake: its retake button hands on to the host activity. */
public class ScanningFragmentForRetake extends ScanningFragment {
    /** The activity that retakes the scan. */
    public interface RetakeHost {
        void onRetakeClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scanning_retake, container, false);
        view.findViewById(R.id.retake).setOnClickListener(new ScanRetakeClickListener(this));
        return view;
    }
}
