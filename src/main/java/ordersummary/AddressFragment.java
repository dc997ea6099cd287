package ordersummary;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.checkout.views.CardNumberTextInputLayout;
import com.soltator.checkout.views.CvcTextInputLayout;
import com.soltator.checkout.views.ExpiryDateTextInputLayout;
import com.soltator.jsonModels.address.AddressFormat;

import java.util.HashMap;

import billing.BillingViewModel;

/** The checkout's billing step: the billing address and the card. */
public class AddressFragment extends AppCompatActivity {
    public PaymentForm paymentForm;
    public AddressForm addressForm;
    public BillingViewModel billingViewModel;
    public String selectedCountryCode;
    public String analyticsScreen;
    public boolean loading;
    public String proceededFrom;

    public static final class PaymentForm {
        public View cardFields;
        public View expiryFields;
        public CardNumberTextInputLayout cardNumberLayout;
        public ExpiryDateTextInputLayout expiryLayout;
        public CvcTextInputLayout cvcLayout;
        public CheckBox sameAddressCheckbox;
    }

    /** The billing address fields, by key. */
    public static final class AddressForm {
        public AddressFormat addressFormat;
        public final HashMap<String, String> fields = new HashMap<>();

        public boolean hasInvalidFields() {
            for (String value : fields.values()) {
                if (value == null || value.trim().isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        public HashMap<String, String> getFields() {
            return fields;
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Goes on from the given step with the billing details as entered. */
    public void proceed(String step) {
        proceededFrom = step;
        setResult(RESULT_OK, getIntent().putExtra("billing_address", addressForm.getFields()));
        finish();
    }
}
