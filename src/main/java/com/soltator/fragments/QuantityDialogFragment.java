package com.soltator.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/** Picks how many bottles to buy, in steps, not below the merchant's minimum. */
public class QuantityDialogFragment extends DialogFragment {
    public int quantity = 1;
    public int step = 1;
    public int minimumQuantity = 1;
    public Binding binding;

    public static final class Binding {
        public final View minus;
        public final TextView minimumOrder;
        public final TextView quantityText;

        public Binding(View minus, TextView minimumOrder, TextView quantityText) {
            this.minus = minus;
            this.minimumOrder = minimumOrder;
            this.quantityText = quantityText;
        }
    }

    /** Moves the quantity by that many steps. */
    public void changeQuantity(int steps) {
        quantity += steps * step;
        if (binding != null) {
            binding.quantityText.setText(String.valueOf(quantity));
            binding.minus.setEnabled(quantity - step >= minimumQuantity);
        }
    }
}
