package app.events;

/** The quantity picker's choice: how many bottles of which bottle type, for which item. */
public final class QuantityPickedEvent {
    public final int quantity;
    public final long bottleType;
    public final long itemId;

    public QuantityPickedEvent(int quantity, long bottleType, long itemId) {
        this.quantity = quantity;
        this.bottleType = bottleType;
        this.itemId = itemId;
    }
}
