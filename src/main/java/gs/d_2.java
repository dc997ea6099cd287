package gs;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/** Hilt's HiltViewModelFactory entry points under the names the view model component uses. */
public final class d_2 {
    private d_2() {}

    /** HiltViewModelFactory.ViewModelFactoriesEntryPoint, whose map the view model component gives as a(). */
    public interface a_2 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map a();

        @Override
        @SuppressWarnings("unchecked")
        default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return a();
        }
    }
}
