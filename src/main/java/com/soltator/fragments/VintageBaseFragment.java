package com.soltator.fragments;

import androidx.fragment.app.Fragment;

import com.soltator.activities.ShowImageActivity;

/** Base of the wine page's parts: the wine shown and its offer. */
public class VintageBaseFragment extends Fragment {
    public ShowImageActivity.VintageInfo vintageInfo = new ShowImageActivity.VintageInfo();
    /** Where the page was opened from. */
    public final ScreenData screenData = new ScreenData();

    public static final class ScreenData {
        /** The wish list the wine was opened from, if any. */
        public Long origin;
    }
}
