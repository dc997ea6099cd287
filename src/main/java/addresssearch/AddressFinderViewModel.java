package addresssearch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The address finder's state: the country the cart's merchant ships to for a found address, or null. */
public final class AddressFinderViewModel extends ViewModel {
    public final MutableLiveData<String> merchantCountry = new MutableLiveData<>();
}
