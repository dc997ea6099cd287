/*
 * Inflates bottom_sheet_quantity_picker and finds its named views once, keeping them as fields so
 * the sheet's code can reach each view without repeated lookups. inflate creates the binding, and
 * the constructor does all the lookups.
 */
package com.soltator.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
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
    public final Button plus;
    public final Button minus;
    public final TextView subtotal;
    public final Button addToCart;
    public final Button cancel;
    /** The bottle size row: volumeButton (bottleType and expand) over the bottleTypes list. */
    public final View volumeGroup;
    public final View volumeButton;
    public final TextView bottleType;
    public final ImageView expand;
    public final NumberPicker bottleTypes;

    /**
     * Each field holds whatever findViewById returns for its id under root, so an id absent from
     * the layout leaves that field null.
     */
    private BottomSheetQuantityPickerBinding(LinearLayout root) {
        this.root = root;
        numBottles = root.findViewById(R.id.num_bottles);
        divider = root.findViewById(R.id.divider);
        errorMessage = root.findViewById(R.id.error_message);
        progressBar = root.findViewById(R.id.progress_bar);
        bottleWarningGroup = root.findViewById(R.id.bottle_warning_group);
        bottleVolume = root.findViewById(R.id.bottle_volume);
        plus = root.findViewById(R.id.plus);
        minus = root.findViewById(R.id.minus);
        subtotal = root.findViewById(R.id.subtotal);
        addToCart = root.findViewById(R.id.add_to_cart);
        cancel = root.findViewById(R.id.cancel);
        volumeGroup = root.findViewById(R.id.volume_group);
        volumeButton = root.findViewById(R.id.volume_button);
        bottleType = root.findViewById(R.id.bottle_type);
        expand = root.findViewById(R.id.expand);
        bottleTypes = root.findViewById(R.id.bottle_types);
    }

    public static BottomSheetQuantityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires the inflated root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new BottomSheetQuantityPickerBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_quantity_picker, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
