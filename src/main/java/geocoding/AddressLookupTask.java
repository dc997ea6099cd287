package geocoding;

/** Looks up the address of a location; the address found goes to the listener (DispatchRunnable 21). */
public final class AddressLookupTask {
    public final Object listener;

    public AddressLookupTask(Object listener) {
        this.listener = listener;
    }
}
