/*
 * Builds a vertical list of radio buttons in code, one per carrier service of the bound cart. bind
 * rebuilds the list on each call. It checks the service whose system id equals the cart's chosen
 * id. Each button gets a click listener that carries this holder and its service. The listener is
 * fixed at construction, while cart and carrierServices reflect the last bind.
 */
package holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.restmanager.models.CartBackend;

import java.util.List;

/** The cart's shipping services, one choice each (the cart's chosen one checked); a tap on one goes to the listener. */
public final class CarrierServiceHolder extends RecyclerView.ViewHolder {

    public interface Listener {
        void onCarrierServiceSelected(CarrierService carrierService);
    }

    public final Listener listener;
    public CartBackend cart;
    public List<CarrierService> carrierServices;
    /** How many times the cart was updated while these services were shown. */
    public int interactionCount;

    public CarrierServiceHolder(ViewGroup parent, Listener listener) {
        super(new LinearLayout(parent.getContext()));
        ((LinearLayout) itemView).setOrientation(LinearLayout.VERTICAL);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.listener = listener;
    }

    public void bind(CartBackend cart) {
        this.cart = cart;
        carrierServices = cart.carrier_service_details;
        LinearLayout list = (LinearLayout) itemView;
        // Clearing first keeps buttons from a previously bound cart from staying when the holder
        // is reused.
        list.removeAllViews();
        // A cart without service details shows an empty list.
        if (carrierServices == null) {
            return;
        }
        for (CarrierService service : carrierServices) {
            RadioButton choice = new RadioButton(itemView.getContext());
            choice.setText(service.carrierDisplayName);
            // A service with a null id is never checked, even when the cart's chosen id is also
            // null.
            choice.setChecked(service.carrierServiceSystemId != null && service.carrierServiceSystemId.equals(cart.carrier_service_system_id));
            choice.setOnClickListener(new app.callbacks2.DispatchingClickListener(8, this, service));
            list.addView(choice);
        }
    }
}
