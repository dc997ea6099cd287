package com.soltator.fragments;

import androidx.fragment.app.Fragment;

/** The label scanning screen (its host gets it through ScanningFragmentListener). */
public class ScanningFragment extends Fragment {
}
