package address;

import app.orders.ui.PendingCartItems;
import com.soltator.checkout.activities.AddressFinderActivity;

/** Hears whether the cart took the address chosen on the address finder; a failure is shown there. */
public final class CartUpdateListener implements PendingCartItems.Listener {
    public final AddressFinderActivity activity;

    public CartUpdateListener(AddressFinderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, String reason) {
        activity.runOnUiThread(new app.dispatch4.DispatchTask(this, message));
    }
}
