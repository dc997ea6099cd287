/*
 * Builds a dialog whose only content is a "Later" button, with its clicks routed through an
 * ActionClickListener with id 3. onAnswer stores the given answer in the shared CensusManager
 * instance.
 */
package com.soltator.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui.listeners.ActionClickListener;
import util.CensusManager;

/** The census question (arguments "census segment config", "group"); the user may answer later. */
public class CensusDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Button later = new Button(requireContext());
        later.setText("Later");
        later.setOnClickListener(new ActionClickListener(this, 3));
        return new AlertDialog.Builder(requireContext()).setView(later).create();
    }

    public void onAnswer(String answer) {
        // Writes into a static singleton, so the answer outlives this dialog.
        CensusManager.instance.answer = answer;
    }
}
