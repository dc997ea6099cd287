package com.soltator.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The settings screen's view model: the link the screen is asked to open. */
public class MainViewModel extends ViewModel {
    public final MutableLiveData<String> urlToOpen = new MutableLiveData<>();

    public void openUrl(String url) {
        urlToOpen.postValue(url);
    }
}
