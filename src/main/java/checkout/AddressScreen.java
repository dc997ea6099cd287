package checkout;

/** A checkout screen showing the delivery address; refreshed after a change (the source says which). */
public interface AddressScreen {
    void refresh(String source);
}
