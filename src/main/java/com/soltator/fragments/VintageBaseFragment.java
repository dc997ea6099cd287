package com.soltator.fragments;

import androidx.fragment.app.Fragment;

import com.soltator.activities.ShowImageActivity;

/** Base of the wine page's parts: the wine shown and its offer. */
public class VintageBaseFragment extends Fragment {
    public ShowImageActivity.VintageInfo vintageInfo = new ShowImageActivity.VintageInfo();
}
