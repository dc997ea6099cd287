package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** The view model's coroutine scope (lifecycle's viewModelScope) under the name the code uses. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
