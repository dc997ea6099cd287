package com.soltator.settings;

import androidx.fragment.app.Fragment;

/** The profile settings; its cover photo comes back from the photo screen under request 9009. */
public class ProfileSettingsFragment extends Fragment {
}
