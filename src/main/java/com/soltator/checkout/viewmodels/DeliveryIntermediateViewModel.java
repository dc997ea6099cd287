package com.soltator.checkout.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.soltator.retrofit.SoltatorGoRestInterface;

/** The view model of the delivery step, with its screen's arguments and the REST interface. */
public class DeliveryIntermediateViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;
    public final SoltatorGoRestInterface api;

    public DeliveryIntermediateViewModel(SavedStateHandle savedStateHandle, SoltatorGoRestInterface api) {
        this.savedStateHandle = savedStateHandle;
        this.api = api;
    }
}
