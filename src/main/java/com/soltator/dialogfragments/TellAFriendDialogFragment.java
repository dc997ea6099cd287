/*
 * Shows a list dialog with three items and routes the picked index to the host activity, which
 * must implement Listener: 0 is e-mail, 1 is SMS and any other index is Twitter.
 */
package com.soltator.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import soltator.web.app.R;

/** Tell a friend about the app: by e-mail, SMS or Twitter, through its host activity (the Listener). */
public class TellAFriendDialogFragment extends DialogFragment {
    public interface Listener {
        void shareByEmail();

        void shareBySms();

        void shareOnTwitter();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast runs on every dialog creation, and a host that does not implement Listener
        // throws ClassCastException here.
        Listener listener = (Listener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.menu_share)
                .setItems(new CharSequence[] {"E-mail", "SMS", "Twitter"}, (dialog, which) -> {
                    if (which == 0) {
                        listener.shareByEmail();
                    } else if (which == 1) {
                        listener.shareBySms();
                    } else {
                        listener.shareOnTwitter();
                    }
                })
                .create();
    }
}
