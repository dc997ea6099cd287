package com.soltator.fragments;

import androidx.fragment.app.Fragment;

/** A scan's result on the scan screen; "rate now" hands the scan back to be rated. */
public class UserScanFragment extends Fragment {
}
