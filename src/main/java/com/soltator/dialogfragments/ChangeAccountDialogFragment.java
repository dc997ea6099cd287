package com.soltator.dialogfragments;

import androidx.fragment.app.DialogFragment;

/** Asks whether to sign in with another account. */
public class ChangeAccountDialogFragment extends DialogFragment {
    public Callback mCallback;

    public interface Callback {
    }
}
