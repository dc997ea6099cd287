package app.delivery;

/** A way to get the order (delivery or pickup), checked when chosen. */
public class DeliveryOption {
    public boolean checked;

    public interface OnCheckedListener {
        void selectPickupOption(DeliveryOption option, boolean checked);
    }
}
