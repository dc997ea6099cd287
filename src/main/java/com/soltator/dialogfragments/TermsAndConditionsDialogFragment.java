package com.soltator.dialogfragments;

import androidx.fragment.app.DialogFragment;

/** The terms to accept; accepting tells the callback, then closes. */
public class TermsAndConditionsDialogFragment extends DialogFragment {
    public Callback mCallback;

    public interface Callback {
        void onAccept();
    }
}
