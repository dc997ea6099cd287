package com.soltator.fragments;

import androidx.fragment.app.Fragment;

/** A slide of the continue-account flow; its button moves the flow on. */
public class ContinueAccountBaseSlide extends Fragment {
    public Listener listener;

    public interface Listener {
        void onContinueAccount();
    }
}
