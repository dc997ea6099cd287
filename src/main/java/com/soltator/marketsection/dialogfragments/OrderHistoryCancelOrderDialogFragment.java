/*
 * Builds a confirm dialog for cancelling an order. The purchase id is read from the arguments when
 * the dialog is built, and OK passes it to the hosting activity.
 */
package com.soltator.marketsection.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.soltator.marketsection.R;

/** Asks whether to cancel the order in argument "purchase_id"; yes goes to the hosting activity. */
public class OrderHistoryCancelOrderDialogFragment extends DialogFragment {

    /**
     * The hosting activity must implement this; otherwise pressing OK throws ClassCastException.
     */
    public interface CancelOrderListener {
        void cancelOrder(String purchaseId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments.
        String purchaseId = requireArguments().getString("purchase_id");
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.order_history_cancel_order)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ((CancelOrderListener) requireActivity()).cancelOrder(purchaseId))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
