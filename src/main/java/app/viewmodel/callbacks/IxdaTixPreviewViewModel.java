/*
 * A view model that starts loading a club preview when it is created: it marks status as RUNNING
 * and enqueues an asynchronous request for the club id found in saved state. MixedCaseCallback
 * then sets the preview and the final status.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;

import state.LoadState;

import locale.LocaleUtils;

public final class IxdaTixPreviewViewModel extends ViewModel {

    public final MutableLiveData<LoadState> status = new MutableLiveData<>();
    public MutableLiveData<MixedCaseWithCosts> preview = new MutableLiveData<>();

    public IxdaTixPreviewViewModel(SavedStateHandle savedState) {
        // The cast unboxes to a primitive, so the saved state must hold this key.
        long availableIxdaTixId = (long)savedState.get("AVAILABLE_WINE_CLUB_ID");
        status.postValue(LoadState.RUNNING);
        LocaleUtils.getInstance();
        LocaleUtils.getService().getIxdaTixPreview(availableIxdaTixId, 2, null).enqueue(new MixedCaseCallback(this));
    }
}
