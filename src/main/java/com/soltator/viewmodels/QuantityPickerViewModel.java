package com.soltator.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.orders.ui.Localizer;

/** The view model of the quantity picker, with its arguments and the remote variables. */
public class QuantityPickerViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;
    public final Localizer localizer;

    public QuantityPickerViewModel(SavedStateHandle savedStateHandle, Localizer localizer) {
        this.savedStateHandle = savedStateHandle;
        this.localizer = localizer;
    }
}
