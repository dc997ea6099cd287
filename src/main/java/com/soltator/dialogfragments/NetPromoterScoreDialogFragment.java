/*
 * Builds the score dialog entirely in code, as a vertical layout that stacks the range bar, the
 * two end labels and an OK button, wrapped in an AlertDialog. Changes on the bar are forwarded to
 * this fragment through a CallbackDispatcher. The labels and the button are kept in public fields,
 * which each onCreateDialog call sets again.
 */
package com.soltator.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.soltator.views.NetPromoterRangeBar;

import app.callbacks.CallbackDispatcher;

/** "Would you recommend us?" on a 0 to 10 scale, its end labels fading as the answer nears them. */
public class NetPromoterScoreDialogFragment extends DialogFragment {
    public Button submitButton;
    public TextView lowLabel;
    public TextView highLabel;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        NetPromoterRangeBar bar = new NetPromoterRangeBar(requireContext(), null);
        lowLabel = new TextView(requireContext());
        lowLabel.setText("0");
        highLabel = new TextView(requireContext());
        highLabel.setText("10");
        submitButton = new Button(requireContext());
        submitButton.setText(android.R.string.ok);
        // Disabled at creation; once enabled, a click only dismisses the dialog and sends nothing
        // itself.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> dismiss());
        // Bar changes are forwarded to this fragment with the fixed id 0.
        bar.setOnRangeBarChangeListener(new CallbackDispatcher(this, 0));
        // Children are added in this order, so the labels sit below the bar and the button comes
        // last.
        root.addView(bar);
        root.addView(lowLabel);
        root.addView(highLabel);
        root.addView(submitButton);
        return new AlertDialog.Builder(requireContext()).setView(root).create();
    }
}
