package messages;

/** The result of checking whether an order's wines can be ordered again. */
public final class ReorderCheckEvent {
    public String purchaseId;
    public boolean hasInventory;
}
