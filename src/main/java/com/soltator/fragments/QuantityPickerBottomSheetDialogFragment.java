package com.soltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soltator.databasemanager.models.Volume;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.jsonModels.Subtotal;
import com.soltator.restmanager.models.CheckoutPriceBackend;
import com.soltator.views.R;
import com.soltator.views.databinding.BottomSheetQuantityPickerBinding;

import java.io.Serializable;
import java.util.ArrayList;

import app.profile.QuantityPickerObserver;
import state.LoadState;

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

    public final QuotePresenter presenter = new QuotePresenter();

    /** The sheet's loads: the merchants' prices it is handed, the subtotal of the picked price, a quote's state. */
    public static final class QuotePresenter {
        public final MutableLiveData<MerchantCheckoutPricesAndAvailability> prices = new MutableLiveData<>();
        public final MutableLiveData<Subtotal> subtotal = new MutableLiveData<>();
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();

        /**
         * No backend call serves a quote: the request fails (told after the caller is done, so its progress shown
         * last is hidden), and the sheet puts back the quote it had.
         */
        public void requestSubtotal(long priceId, int requestId, String source) {
            loadState.postValue(LoadState.FAILED);
        }
    }

    /** The source a quote is asked with when the caller names none. */
    public static String defaultSource() {
        return null;
    }

    /** The subtotal of the picked price, in its own bottle size; the other sizes are not known here. */
    public void selectPrice(long priceId) {
        Subtotal subtotal = new Subtotal();
        subtotal.requestedPriceId = priceId;
        subtotal.bottleTypeId = selectedPrice.bottle_type_id;
        subtotal.otherSizes = new ArrayList<>();
        presenter.subtotal.setValue(subtotal);
    }

    /** Loads the quantity values for the subtotal's bottle size: one bottle, no cap or error, no quote asked. */
    public void applySubtotal(Subtotal subtotal) {
        quantity = 1;
        lastValidQuantity = null;
        maxQuantity = Integer.MAX_VALUE;
        inventoryErrorMessage = null;
        requestId = 0;
        binding.errorMessage.setVisibility(View.GONE);
        binding.numBottles.setText(getResources().getQuantityString(R.plurals.num_bottles, quantity, quantity));
    }

    /** What the picker was opened for, handed on to the shipping destination screen. */
    public static final class PickerModel implements Serializable {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetQuantityPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.prices.observe(getViewLifecycleOwner(), new QuantityPickerObserver(this, 0));
        presenter.subtotal.observe(getViewLifecycleOwner(), new QuantityPickerObserver(this, 1));
        presenter.loadState.observe(getViewLifecycleOwner(), new QuantityPickerObserver(this, 2));
    }
}
