package finder;

import com.soltator.checkout.activities.AddressFinderActivity;

/** The address finder screen a lookup belongs to. */
public class AddressHost {
    public final AddressFinderActivity activity;

    public AddressHost(AddressFinderActivity activity) {
        this.activity = activity;
    }
}
