package com.soltator.fragments;

import androidx.fragment.app.Fragment;

/** A grape's, style's or region's details with one action. */
public class WineObjectTypeDetailsFragment extends Fragment {
    public Runnable action;

    public void onActionClicked() {
        if (action != null) {
            action.run();
        }
    }
}
