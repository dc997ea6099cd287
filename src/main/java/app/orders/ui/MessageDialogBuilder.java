package app.orders.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** A dialog with one message and an OK button; a cancelable dialog also closes on back. */
public final class MessageDialogBuilder {
    public AlertDialog create(Activity activity, String message, boolean cancelable) {
        return new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
