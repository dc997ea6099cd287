package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A view model with an error message for its screen to show. */
public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getErrorMessageLiveData() {
        return errorMessageLiveData;
    }
}
