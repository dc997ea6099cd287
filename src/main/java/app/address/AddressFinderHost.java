package app.address;

import com.soltator.checkout.activities.AddressFinderActivity;

/** The address finder screen a location lookup works for. */
public final class AddressFinderHost {
    public final AddressFinderActivity activity;

    public AddressFinderHost(AddressFinderActivity activity) {
        this.activity = activity;
    }
}
