/*
 * Billing step of checkout, built in code as a scrolling column: card number, expiry and security
 * code, a same-address checkbox, then the billing address block and a continue button. On create
 * it reads the countries and the earlier checkout form from the intent. It then requests the
 * country's address format and publishes the result through addressFormat, whose observer builds
 * the form. Proceeding returns the entered fields as a result and finishes the screen.
 */
package ordersummary;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import com.soltator.checkout.views.CardNumberTextInputLayout;
import com.soltator.checkout.views.CvcTextInputLayout;
import com.soltator.checkout.views.ExpiryDateTextInputLayout;
import com.soltator.jsonModels.address.AddressFormat;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;

import java.util.HashMap;

import app.checkout.state.CheckoutForm;
import app.observers.DispatchingObserver;
import billing.BillingViewModel;
import checkoutui.AddressFormHelper;
import core.Resource;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import locale.LocaleUtils;

/** The checkout's billing step: the card, and the billing address (the delivery address unless another is entered). */
public class AddressFragment extends AppCompatActivity {
    public PaymentForm paymentForm;
    public AddressForm addressForm;
    public BillingViewModel billingViewModel;
    /**
     * Set by code outside this class; onCreate does not assign it.
     */
    public String selectedCountryCode;
    public String analyticsScreen;
    public boolean loading;
    /**
     * The step name passed to the latest proceed call.
     */
    public String proceededFrom;
    /** The billing country (extra "country_code"), the one the step opened with, and the form entered before. */
    public String countryCode;
    public String initialCountryCode;
    /**
     * Starts empty; onCreate replaces it only when the intent carries a "checkout_form" extra.
     */
    public CheckoutForm checkoutForm = new CheckoutForm();
    public AddressFormHelper formHelper;
    /**
     * Set in onCreate, so it is null before then.
     */
    public Binding binding;
    /** The country's address format, loaded (app.observers.DispatchingObserver 16 builds the form from it). */
    public final MutableLiveData<Resource<?>> addressFormat = new MutableLiveData<>();

    /**
     * Holds the address block's views: the outer container, the row holding the saved address
     * switch, the switch, and the layout the address fields go into.
     */
    public static final class Binding {
        public final LinearLayout addressContainer;
        public final LinearLayout useSavedAddressRow;
        public final SwitchCompat useSavedAddressSwitch;
        public final LinearLayout billingFieldsLayout;

        Binding(LinearLayout addressContainer, LinearLayout useSavedAddressRow, SwitchCompat useSavedAddressSwitch, LinearLayout billingFieldsLayout) {
            this.addressContainer = addressContainer;
            this.useSavedAddressRow = useSavedAddressRow;
            this.useSavedAddressSwitch = useSavedAddressSwitch;
            this.billingFieldsLayout = billingFieldsLayout;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An address form already present is kept; a fresh one is made only when none exists.
        if (addressForm == null) {
            addressForm = new AddressForm();
        }
        initialCountryCode = getIntent().getStringExtra("initial_country_code");
        countryCode = getIntent().getStringExtra("country_code");
        // Without the extra, the empty default form stays.
        if (getIntent().getSerializableExtra("checkout_form") != null) {
            checkoutForm = (CheckoutForm) getIntent().getSerializableExtra("checkout_form");
        }
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout savedRow = new LinearLayout(this);
        SwitchCompat savedSwitch = new SwitchCompat(this);
        savedSwitch.setText(com.soltator.checkout.R.string.use_saved_address);
        savedRow.addView(savedSwitch);
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        // The saved address row comes before the fields, so the switch sits above the address
        // inputs.
        container.addView(savedRow);
        container.addView(fields);
        binding = new Binding(container, savedRow, savedSwitch, fields);
        LinearLayout step = new LinearLayout(this);
        step.setOrientation(LinearLayout.VERTICAL);
        // The card fields are added to the step before the address container, so they show first.
        paymentForm = PaymentForm.create(step);
        step.addView(container);
        Button proceedButton = new Button(this);
        proceedButton.setId(com.soltator.checkout.R.id.billing_continue);
        proceedButton.setText(com.soltator.checkout.R.string.continue_button);
        proceedButton.setOnClickListener(new app.camera.DispatchingClickListener(this, 1));
        step.addView(proceedButton);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(step);
        setContentView(scroll);
        // Observed before the request is sent; as a lifecycle-bound LiveData, the result still
        // reaches the observer if it arrives while the screen is stopped, once it starts again.
        addressFormat.observe(this, new DispatchingObserver(this, 16));
        showLoading(true);
        // Requests the format for countryCode, which is null when the "country_code" extra is
        // missing.
        LocaleUtils.getApi().getAddressFormat(countryCode).enqueue(new Callback<AddressFormat>() {
            @Override
            public void onResponse(Call<AddressFormat> call, Response<AddressFormat> response) {
                // Retrofit on Android runs this on the main thread, so setValue is used. A 2xx
                // wraps the body, which may be null. Any other status gives an Error with an empty
                // message and an exception naming the country, e.g. "no address format for DE".
                addressFormat.setValue(response.isSuccessful() ? new Resource.Success<AddressFormat>(response.body())
                        : new Resource.Error("", new Exception("no address format for " + countryCode)));
            }

            @Override
            public void onFailure(Call<AddressFormat> call, Throwable t) {
                // The message comes from the throwable and can be null.
                addressFormat.setValue(new Resource.Error(t.getMessage(), t));
            }
        });
    }

    /**
     * Only records the flag through setLoading; no view changes here.
     */
    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    /** Shows the form's values in the fields again. */
    public void updateForm() {
        // Does nothing until formHelper has been assigned.
        if (formHelper != null) {
            formHelper.build();
        }
    }

    /**
     * The card input views built by create, kept for later reads.
     */
    public static final class PaymentForm {
        public View cardFields;
        public View expiryFields;
        public CardNumberTextInputLayout cardNumberLayout;
        public ExpiryDateTextInputLayout expiryLayout;
        public CvcTextInputLayout cvcLayout;
        public CheckBox sameAddressCheckbox;

        /** The card's number, expiry and security code, and whether the bill goes to the delivery address (at first it does). */
        static PaymentForm create(LinearLayout parent) {
            // Each input layout is created first, then given its own edit text, which is stored on
            // the layout and added as its child. The fixed ids let the fields be found by id and
            // keep their text when the activity is recreated.
            android.content.Context context = parent.getContext();
            PaymentForm form = new PaymentForm();
            form.cardNumberLayout = new CardNumberTextInputLayout(context, null);
            form.cardNumberLayout.editText = new CardNumberEditText(form.cardNumberLayout.getContext(), null);
            form.cardNumberLayout.editText.setId(com.soltator.checkout.R.id.card_number);
            form.cardNumberLayout.addView(form.cardNumberLayout.editText);
            form.cardNumberLayout.setHint(com.soltator.checkout.R.string.card_number);
            form.cardFields = form.cardNumberLayout;
            LinearLayout expiryFields = new LinearLayout(context);
            form.expiryLayout = new ExpiryDateTextInputLayout(context, null);
            form.expiryLayout.editText = new ExpiryDateEditText(form.expiryLayout.getContext(), null);
            form.expiryLayout.editText.setId(com.soltator.checkout.R.id.card_expiry);
            form.expiryLayout.addView(form.expiryLayout.editText);
            form.expiryLayout.setHint(com.soltator.checkout.R.string.card_expiry);
            form.cvcLayout = new CvcTextInputLayout(context, null);
            form.cvcLayout.editText = new androidx.appcompat.widget.AppCompatEditText(form.cvcLayout.getContext());
            form.cvcLayout.editText.setId(com.soltator.checkout.R.id.card_cvc);
            form.cvcLayout.addView(form.cvcLayout.editText);
            form.cvcLayout.setHint(com.soltator.checkout.R.string.card_cvc);
            // Zero width with weight 1 each makes expiry and security code split the row's width
            // evenly.
            expiryFields.addView(form.expiryLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            expiryFields.addView(form.cvcLayout, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            form.expiryFields = expiryFields;
            form.sameAddressCheckbox = new CheckBox(context);
            form.sameAddressCheckbox.setId(com.soltator.checkout.R.id.same_billing_address);
            form.sameAddressCheckbox.setText(com.soltator.checkout.R.string.same_billing_address);
            // Checked at start, so the delivery address is the billing address until the user
            // unchecks it.
            form.sameAddressCheckbox.setChecked(true);
            // Added in display order: card number, expiry row, checkbox.
            parent.addView(form.cardFields);
            parent.addView(form.expiryFields);
            parent.addView(form.sameAddressCheckbox);
            return form;
        }
    }

    /** The billing address fields, by key. */
    public static final class AddressForm {
        public AddressFormat addressFormat;
        public final HashMap<String, String> fields = new HashMap<>();

        /**
         * True as soon as one field is null or blank after trimming, e.g. a value of "  ". An
         * empty map has no invalid fields and gives false.
         */
        public boolean hasInvalidFields() {
            for (String value : fields.values()) {
                if (value == null || value.trim().isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the live map, so changes through it change the form.
         */
        public HashMap<String, String> getFields() {
            return fields;
        }
    }

    /**
     * Stores the flag only; no view reads it in this class.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Goes on from the given step with the billing details as entered. */
    public void proceed(String step) {
        // Reuses the launching intent as the result, adding the billing fields under
        // "billing_address", then closes the step.
        proceededFrom = step;
        setResult(RESULT_OK, getIntent().putExtra("billing_address", addressForm.getFields()));
        finish();
    }
}
