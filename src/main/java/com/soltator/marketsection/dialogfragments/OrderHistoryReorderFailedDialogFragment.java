/*
 * Shows a one-button alert saying a reorder failed; OK only dismisses it.
 */
package com.soltator.marketsection.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.soltator.marketsection.R;

/** Tells that an order (argument "purchase_id") could not be loaded or ordered again. */
public class OrderHistoryReorderFailedDialogFragment extends DialogFragment {
    /**
     * The alert is built in onCreateDialog, so DialogFragment rebuilds it when the host is
     * recreated.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.order_history_reorder_failed_title)
                .setMessage(R.string.order_history_reorder_failed)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
