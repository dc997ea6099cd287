package shipping;

import com.soltator.databasemanager.othermodels.CarrierService;

/** The checkout's carrier services; a picked one goes to the listener. */
public class CarrierServiceAdapter {
    public final Listener listener;

    public interface Listener {
        void onCarrierServiceSelected(CarrierService carrierService);
    }

    public CarrierServiceAdapter(Listener listener) {
        this.listener = listener;
    }
}
