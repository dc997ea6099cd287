package com.soltator.checkout.viewmodels;

import androidx.lifecycle.ViewModel;

import com.soltator.retrofit.SoltatorGoRestInterface;

/** The view model of the pickup location picker, with the REST interface its screen loads through. */
public class LocationPickerViewModel extends ViewModel {
    public final SoltatorGoRestInterface api;

    public LocationPickerViewModel(SoltatorGoRestInterface api) {
        this.api = api;
    }
}
