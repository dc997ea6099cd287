package com.soltator.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;

/** The quantity picker sheet of a wine's prices. */
public class QuantityPickerBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /** What the picker was opened for, handed on to the shipping destination screen. */
    public static final class PickerModel implements Serializable {
    }
}
