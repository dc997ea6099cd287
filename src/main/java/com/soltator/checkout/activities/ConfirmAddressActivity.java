/*
 * Defaults to a delivery address when the extra is absent. Builds a vertical container for the
 * errors as the content view, and observes fieldErrors with this activity as lifecycle owner
 * through DispatchingObserver 17.
 */
package com.soltator.checkout.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.soltator.jsonModels.address.FieldError;

import java.util.List;

import analytics.Analytics;
import app.observers.DispatchingObserver;

/**
 * Confirms a delivery or billing address (extra "is_delivery"): the address check's field errors are listed, none closes
 * the screen as confirmed (DispatchingObserver 17).
 */
public class ConfirmAddressActivity extends AppCompatActivity {
    /**
     * Values set here reach the observer only while the activity is at least started, because the
     * observer is tied to this activity's lifecycle.
     */
    public final MutableLiveData<List<FieldError>> fieldErrors = new MutableLiveData<>();
    public final Analytics analytics = Analytics.getInstance();
    public Binding binding;
    public boolean isDelivery;
    public String addressType;

    /**
     * Wraps the single view made in onCreate, the container the field errors go into.
     */
    public static final class Binding {
        public final LinearLayout containerErrorFields;

        Binding(LinearLayout containerErrorFields) {
            this.containerErrorFields = containerErrorFields;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDelivery = getIntent().getBooleanExtra("is_delivery", true);
        LinearLayout errors = new LinearLayout(this);
        errors.setOrientation(LinearLayout.VERTICAL);
        binding = new Binding(errors);
        setContentView(errors);
        // Registered after binding is set, so the observer can find the container when a value is
        // already present.
        fieldErrors.observe(this, new DispatchingObserver(this, 17));
    }
}
