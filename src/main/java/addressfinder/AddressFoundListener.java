package addressfinder;

import com.soltator.checkout.activities.AddressFinderActivity;

/** Receives the address of the user's location on the address finder screen. */
public final class AddressFoundListener {
    public final AddressFinderActivity activity;

    public AddressFoundListener(AddressFinderActivity activity) {
        this.activity = activity;
    }
}
