package app.delivery;

/** Picking the order up at a pickup location. */
public class PickupOption extends DeliveryOption {
}
