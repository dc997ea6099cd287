package pickup;

import android.view.View;

import com.soltator.checkout.R;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.PickupLocation;
import com.soltator.views.TextInputLayoutWithEditText;

/** The local pickup card: shown with the pickup point's name when the cart is picked up, else hidden. */
public final class LocalPickupViewHolder {
    public LocalPickupViewHolder(CartBackend cart, View view) {
        PickupLocation pickup = cart.pickup_location_details;
        view.setVisibility(pickup == null ? View.GONE : View.VISIBLE);
        TextInputLayoutWithEditText info = view.findViewById(R.id.local_pickup_info);
        if (pickup != null && info.getEditText() != null) {
            info.getEditText().setText(pickup.name);
        }
    }
}
