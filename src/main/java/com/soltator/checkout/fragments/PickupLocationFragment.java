package com.soltator.checkout.fragments;

import androidx.fragment.app.Fragment;

/** The checkout's pickup locations; a picked one is the screen's result. */
public class PickupLocationFragment extends Fragment {
}
