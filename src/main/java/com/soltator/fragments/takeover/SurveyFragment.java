package com.soltator.fragments.takeover;

import androidx.fragment.app.Fragment;

/** A survey takeover page; closing it finishes its screen. */
public class SurveyFragment extends Fragment {
}
