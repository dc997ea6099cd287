package com.soltator.fragments;

import androidx.fragment.app.Fragment;

/** Picks a photo from the device's pictures; it asks for storage access first. */
public class MediaStoreFragment extends Fragment {
    /** A host that takes the URL of the picked picture. */
    public interface MediaPickerListener {
        void onMediaSelected(String url);
    }
}
