package com.soltator.dialogfragments;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** The drinking window picker of a wine, opened on the given years. */
public class DrinkingWindowDialogFragment extends DialogFragment {
    public static DrinkingWindowDialogFragment newInstance(int startYear, int endYear) {
        DrinkingWindowDialogFragment fragment = new DrinkingWindowDialogFragment();
        Bundle args = new Bundle();
        args.putInt("start_year", startYear);
        args.putInt("end_year", endYear);
        fragment.setArguments(args);
        return fragment;
    }
}
