package fd;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** R8-merged static helpers of the app's own code, parked in this package. */
public final class b_2 {
    private b_2() {
    }

    /** ViewFinder.findChildViewById. */
    public static View p(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }

    /** The view model's coroutine scope. */
    public static CoroutineScope y(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
