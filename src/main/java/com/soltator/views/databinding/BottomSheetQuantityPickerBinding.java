package com.soltator.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.soltator.views.R;

/** The views of bottom_sheet_quantity_picker that the quote observer updates. */
public final class BottomSheetQuantityPickerBinding {
    private final LinearLayout root;
    public final TextView numBottles;
    public final View divider;
    public final TextView errorMessage;
    public final ProgressBar progressBar;
    /** The bottle size warning over bottle_volume. */
    public final Group bottleWarningGroup;
    public final TextView bottleVolume;

    private BottomSheetQuantityPickerBinding(LinearLayout root) {
        this.root = root;
        numBottles = root.findViewById(R.id.num_bottles);
        divider = root.findViewById(R.id.divider);
        errorMessage = root.findViewById(R.id.error_message);
        progressBar = root.findViewById(R.id.progress_bar);
        bottleWarningGroup = root.findViewById(R.id.bottle_warning_group);
        bottleVolume = root.findViewById(R.id.bottle_volume);
    }

    public static BottomSheetQuantityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BottomSheetQuantityPickerBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_quantity_picker, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
