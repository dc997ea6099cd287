package com.soltator.fragments;

public final class FragmentCallbacks {
    /** Takes the result of a screen a fragment started. */
    public interface Listener {
        void onActivityResult(Object result);
    }
}
