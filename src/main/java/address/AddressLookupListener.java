package address;

import com.soltator.CoreApplication;

import finder.AddressHost;

/** The address finder's "use my location": where the found address goes, or the error shown. */
public class AddressLookupListener {
    public final AddressHost host;

    public AddressLookupListener(AddressHost host) {
        this.host = host;
    }

    public void showError(int messageRes) {
        CoreApplication.showToast(messageRes);
    }
}
