package shipping;

/** The picked state's zip lookup ends the picker the same way a state lookup does. */
public class ZipLookupCallback extends StateLookupCallback {
    public ZipLookupCallback(StateSelectionActivity.StateAdapter adapter, String stateCode) {
        super(adapter, stateCode);
    }
}
