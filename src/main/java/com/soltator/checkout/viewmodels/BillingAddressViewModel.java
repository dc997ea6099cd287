package com.soltator.checkout.viewmodels;

import androidx.lifecycle.ViewModel;

import com.soltator.retrofit.SoltatorGoRestInterface;

/** The view model of the billing address form, with the REST interface its screen loads through. */
public class BillingAddressViewModel extends ViewModel {
    public final SoltatorGoRestInterface api;

    public BillingAddressViewModel(SoltatorGoRestInterface api) {
        this.api = api;
    }
}
