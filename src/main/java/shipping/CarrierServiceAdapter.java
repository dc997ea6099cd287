package shipping;

import com.soltator.databasemanager.othermodels.CarrierService;
import com.soltator.requestbodies.PutCartBody;

import java.util.ArrayList;
import java.util.List;

/** The checkout's carrier services; a picked one goes to the listener. */
public class CarrierServiceAdapter {
    public final Listener listener;
    public final List<CarrierService> services = new ArrayList<>();
    /** The carrier service the cart has now. */
    public PutCartBody currentRate;

    public interface Listener {
        void onCarrierServiceSelected(CarrierService carrierService);
    }

    public CarrierServiceAdapter(Listener listener) {
        this.listener = listener;
    }
}
