package com.soltator.wineexplorer.viewmodels;

import androidx.lifecycle.ViewModel;

import com.soltator.retrofit.SoltatorGoRestInterface;

/** The view model of a discover section, with the REST interface its screen loads through. */
public class DiscoverSectionViewModel extends ViewModel {
    public final SoltatorGoRestInterface api;

    public DiscoverSectionViewModel(SoltatorGoRestInterface api) {
        this.api = api;
    }
}
