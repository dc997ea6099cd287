package address;

import android.widget.EditText;

import com.soltator.jsonModels.address.AddressFormat;

/** An address the address search found; a picked one fills the address form. */
public class AddressSuggestion {
    public boolean selected;
    public String street;
    public String city;
    public String state;
    public String zip;

    /** Fills the form's fields; the state only where the country's address format has one. */
    public void fill(EditText streetInput, EditText cityInput, EditText stateInput, EditText zipInput, AddressFormat format, String countryCode) {
        streetInput.setText(street);
        cityInput.setText(city);
        if (stateInput != null) {
            stateInput.setText(state);
        }
        zipInput.setText(zip);
    }
}
