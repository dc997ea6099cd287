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
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import app.observers.DispatchingObserver;
import app.profile.DialogClickListener;
import app.profile.QuantityPickerObserver;
import retrofit2.Response;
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

    /** The sheet's loads: the merchants' prices it is handed, the subtotal of the picked price, a quote and its state. */
    public static final class QuotePresenter {
        public final MutableLiveData<MerchantCheckoutPricesAndAvailability> prices = new MutableLiveData<>();
        public final MutableLiveData<Subtotal> subtotal = new MutableLiveData<>();
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
        /** A quote's answer: the subtotal of the bottles at the price (app.observers.DispatchingObserver 21 shows it). */
        public final MutableLiveData<Response<Subtotal>> quote = new MutableLiveData<>();
        /** The prices picked on the sheet, by id. */
        public final Map<Long, CheckoutPriceBackend> picked = new HashMap<>();

        /**
         * The quote of the bottles at the price: its amount times the bottles. A price the sheet was not handed can't be quoted:
         * the request fails (told after the caller is done, so its progress shown last is hidden), and the sheet puts back the
         * quote it had.
         */
        public void requestSubtotal(long priceId, int quantity, String source) {
            CheckoutPriceBackend price = picked.get(priceId);
            if (price == null) {
                loadState.postValue(LoadState.FAILED);
                return;
            }
            Subtotal quoted = new Subtotal();
            quoted.requestedPriceId = priceId;
            quoted.bottleTypeId = price.bottle_type_id;
            quoted.otherSizes = new ArrayList<>();
            quoted.quantity = quantity;
            quoted.amount = price.amount * quantity;
            quoted.currency = price.currency;
            quote.postValue(Response.success(quoted));
        }
    }

    /** The source a quote is asked with when the caller names none. */
    public static String defaultSource() {
        return null;
    }

    /** The subtotal of the picked price, in its own bottle size; the other sizes are not known here. */
    public void selectPrice(long priceId) {
        presenter.picked.put(priceId, selectedPrice);
        bottleType = selectedPrice.bottle_type_id;
        Subtotal subtotal = new Subtotal();
        subtotal.requestedPriceId = priceId;
        subtotal.bottleTypeId = selectedPrice.bottle_type_id;
        subtotal.otherSizes = new ArrayList<>();
        presenter.subtotal.setValue(subtotal);
    }

    /** Loads the quantity values for the subtotal's bottle size: one bottle at the picked price, no cap or error, no quote asked. */
    public void applySubtotal(Subtotal subtotal) {
        quantity = 1;
        lastValidQuantity = quantity;
        maxQuantity = Integer.MAX_VALUE;
        inventoryErrorMessage = null;
        requestId = 0;
        binding.errorMessage.setVisibility(View.GONE);
        binding.numBottles.setText(getResources().getQuantityString(R.plurals.num_bottles, quantity, quantity));
        showSubtotal(selectedPrice.amount, selectedPrice.currency);
        binding.addToCart.setEnabled(true);
    }

    public void showSubtotal(float amount, Currency currency) {
        binding.subtotal.setText(androidx.activity.result.d_2.f(amount, currency));
    }

    /** Asks the quote of the wanted bottles; the answer sets the quantity (kept as accepted), a refusal puts back the last one. */
    public void requestQuantity(int wanted) {
        if (wanted < 1 || wanted > maxQuantity || selectedPrice == null) {
            return;
        }
        quantity = wanted;
        requestId = wanted;
        binding.progressBar.animate().alpha(1.0f);
        presenter.requestSubtotal(selectedPrice.id, wanted, defaultSource());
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
        // The quote's bottles and subtotal are taken before the quote observer shows the bottles.
        presenter.quote.observe(getViewLifecycleOwner(), response -> {
            if (response.isSuccessful() && response.body() != null) {
                quantity = response.body().quantity;
                lastValidQuantity = quantity;
                showSubtotal(response.body().amount, response.body().currency);
            }
        });
        presenter.quote.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 21));
        binding.plus.setOnClickListener(button -> requestQuantity(quantity + 1));
        binding.minus.setOnClickListener(button -> requestQuantity(quantity - 1));
        binding.addToCart.setOnClickListener(new DialogClickListener(this, 0));
        binding.cancel.setOnClickListener(new DialogClickListener(this, 1));
        binding.getRoot().setOnClickListener(new DialogClickListener(this, 2));
    }
}
