/*
 * Stores the icon, title and message in the arguments Bundle at creation and rebuilds an
 * AlertDialog from them in onCreateDialog, so the values survive the fragment being recreated. The
 * OK button has no listener and only closes the dialog.
 */
package com.soltator.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A message with a title and an OK button. */
public class NotificationDialogFragment extends DialogFragment {

    public static NotificationDialogFragment newInstance(int icon, String title, String message) {
        NotificationDialogFragment fragment = new NotificationDialogFragment();
        Bundle args = new Bundle();
        args.putInt("icon", icon);
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, null);
        // An icon id of 0 means no icon, so setIcon is skipped then.
        if (args.getInt("icon") != 0) {
            builder.setIcon(args.getInt("icon"));
        }
        return builder.create();
    }
}
