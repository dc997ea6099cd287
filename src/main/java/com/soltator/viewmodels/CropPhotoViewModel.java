package com.soltator.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** What the crop screen is told to do next. */
public class CropPhotoViewModel extends ViewModel {
    public final MutableLiveData<Action> action = new MutableLiveData<>();

    /** Finish with the crop kept, finish without it, or let the user crop again. */
    public enum Action {
        FinishTransitionWithResultOk,
        FinishTransitionWithResultCancel,
        EnableCrop
    }
}
