package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soltator.databasemanager.models.Volume;
import com.soltator.restmanager.models.CheckoutPriceBackend;
import com.soltator.views.databinding.BottomSheetQuantityPickerBinding;

import java.io.Serializable;

/** The quantity picker sheet of a wine's prices. */
public class QuantityPickerBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public BottomSheetQuantityPickerBinding binding;
    /** The bottles asked for; a refused quote puts back the last one the shop accepted. */
    public int quantity = 1;
    public Integer lastValidQuantity;
    public int maxQuantity = Integer.MAX_VALUE;
    public String inventoryErrorMessage;
    /** The bottle size of the picked price. */
    public Volume volume;
    /** The price the sheet buys at; set from the loaded checkout prices or the picked bottle size. */
    public CheckoutPriceBackend selectedPrice;
    /** The merchant of the picked price; null until one is known. */
    public Long merchantId;
    public long vintageId;
    /** Where the sheet was opened from, sent with the buy tracking. */
    public String source;
    /** The quote asked for (0: none); a failed quote puts back previousRequestId. */
    public int requestId;
    public Integer previousRequestId;
    /** The bottle type and item id handed on with the picked quantity. */
    public long bottleType;
    public long itemId;

    /** What the picker was opened for, handed on to the shipping destination screen. */
    public static final class PickerModel implements Serializable {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetQuantityPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
