/*
 * Builds one EditText per field key listed in the format's billing groups, in group order, and
 * adds each to the layout. A field starts with the form's stored value for its key. On every edit
 * it writes the text back into the form's attributes and passes the key and text to the optional
 * listener. The views map lets callers find a field by its key after build.
 */
package checkoutui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.jsonModels.address.Billing;

import java.util.HashMap;
import java.util.Map;

import app.checkout.state.CheckoutForm;

/**
 * The billing address form of a country: one text field per field key of the format's billing groups, filled from the
 * form's values; each change is kept in the form and told to the listener.
 */
public final class AddressFormHelper {
    public interface FieldChangeListener {
        void onFieldChanged(String key, String value);
    }

    public final Context context;
    public final String countryCode;
    public final AddressFormat addressFormat;
    public final LinearLayout layout;
    public final boolean shipping;
    public final CheckoutForm checkoutForm;
    public FieldChangeListener fieldChangeListener;
    /**
     * Cleared and refilled by each build; a key listed twice keeps only its last field here,
     * though both fields are added to the layout.
     */
    final Map<String, EditText> views = new HashMap<>();

    public AddressFormHelper(Context context, String countryCode, AddressFormat addressFormat, LinearLayout layout, boolean shipping,
            CheckoutForm checkoutForm) {
        this.context = context;
        this.countryCode = countryCode;
        this.addressFormat = addressFormat;
        this.layout = layout;
        this.shipping = shipping;
        this.checkoutForm = checkoutForm;
    }

    /**
     * Returns null for a key the current format lacks, or before build has run.
     */
    public View getFieldView(String key) {
        return views.get(key);
    }

    /** (Re)builds the fields. */
    public void build() {
        // Clearing both the layout and the map first keeps a rebuild from doubling the fields or
        // leaving stale keys.
        layout.removeAllViews();
        views.clear();
        // A missing format, display fields or billing groups leaves an empty layout instead of
        // failing.
        if (addressFormat == null || addressFormat.display_fields == null || addressFormat.display_fields.billing == null
                || addressFormat.display_fields.billing.groups == null) {
            return;
        }
        // Starting values come from attributes when it exists, else from filters. Edits below
        // always go into attributes, so once it is created, later builds read from it.
        HashMap<String, String> values = checkoutForm == null ? null : checkoutForm.attributes != null ? checkoutForm.attributes : checkoutForm.filters;
        for (Billing.Group group : addressFormat.display_fields.billing.groups) {
            for (String key : group.fields) {
                EditText field = new EditText(context);
                field.setHint(key);
                // A key with no value, or a null value, leaves the field empty with just its hint.
                if (values != null && values.get(key) != null) {
                    field.setText(values.get(key));
                }
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable text) {
                        // attributes is created on the first edit, so a form that held only
                        // filters switches to attributes from then on.
                        if (checkoutForm != null) {
                            if (checkoutForm.attributes == null) {
                                checkoutForm.attributes = new HashMap<>();
                            }
                            checkoutForm.attributes.put(key, text.toString());
                        }
                        if (fieldChangeListener != null) {
                            fieldChangeListener.onFieldChanged(key, text.toString());
                        }
                    }
                });
                views.put(key, field);
                layout.addView(field);
            }
        }
    }
}
