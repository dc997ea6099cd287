package com.soltator.dialogfragments;

import androidx.fragment.app.DialogFragment;

/** Lets a user who signed in by link set a password. */
public class CreateNewPasswordDialogFragment extends DialogFragment {
    public static final String TAG = "CreateNewPasswordDialogFragment";
}
