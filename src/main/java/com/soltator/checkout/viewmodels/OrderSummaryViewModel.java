package com.soltator.checkout.viewmodels;

import androidx.lifecycle.ViewModel;

import com.soltator.retrofit.SoltatorGoRestInterface;

/** The view model of the order summary, with the REST interface its screen loads through. */
public class OrderSummaryViewModel extends ViewModel {
    public final SoltatorGoRestInterface api;

    public OrderSummaryViewModel(SoltatorGoRestInterface api) {
        this.api = api;
    }
}
