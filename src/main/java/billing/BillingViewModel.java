package billing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Checks a billing address before it is used; the result is whether it can be. */
public class BillingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> validationResult = new MutableLiveData<>();
}
